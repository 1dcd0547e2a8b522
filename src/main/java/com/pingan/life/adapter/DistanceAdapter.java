/*
 * Supplies a list of distance-sort choices, with one text row per entry taken from the list passed
 * in. The list is held by reference, so a caller that changes it must notify the adapter itself.
 * Each row is inflated once and then rebound through a ViewHolder kept in its tag.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.PreferentialMerchantActivity;

import java.util.List;

public class DistanceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<PreferentialMerchantActivity.DistanceSort> sorts;

	public DistanceAdapter(Context context, List<PreferentialMerchantActivity.DistanceSort> sorts) {
		this.sorts = sorts;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be built before data arrives.
		return sorts == null ? 0 : sorts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DistanceAdapter.ViewHolder holder = null;
		// The instanceof test also catches a recycled row whose tag is missing or belongs to
		// another holder class, and inflates a fresh row instead of casting.
		if (convertView == null || !(convertView.getTag() instanceof DistanceAdapter.ViewHolder)) {
			// With a null root, the layout_ attributes of the XML root element are not applied.
			convertView = inflater.inflate(R.layout.list_item_distance, null);
			holder = new DistanceAdapter.ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);
		} else {
			holder = (DistanceAdapter.ViewHolder) convertView.getTag();
		}
		PreferentialMerchantActivity.DistanceSort bean = sorts.get(position);
		holder.name.setText(bean.getStrId());
		return convertView;
	}

	public static class ViewHolder {
		public TextView name;
	}
}
