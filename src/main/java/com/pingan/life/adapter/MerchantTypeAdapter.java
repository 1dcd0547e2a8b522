/*
 * Lists merchant categories, with each row showing a name and a small icon taken from the category
 * objects in the list passed in. Rows are inflated once and later rebound through the ViewHolder
 * in their tag.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.HomePage2Fragment;

import java.util.List;

public class MerchantTypeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HomePage2Fragment.MerchantType> types;

	public MerchantTypeAdapter(Context context, List<HomePage2Fragment.MerchantType> types) {
		this.types = types;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list is shown as empty.
		return types == null ? 0 : types.size();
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
		MerchantTypeAdapter.ViewHolder holder = null;
		if (convertView == null || !(convertView.getTag() instanceof MerchantTypeAdapter.ViewHolder)) {
			// A null root means the layout_ attributes of the XML root element are not applied.
			convertView = inflater.inflate(R.layout.list_item_merchant_type, null);
			holder = new MerchantTypeAdapter.ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			holder.image=(ImageView)convertView.findViewById(R.id.item_image);
			convertView.setTag(holder);
		} else {
			holder = (MerchantTypeAdapter.ViewHolder) convertView.getTag();
		}
		HomePage2Fragment.MerchantType bean = types.get(position);
		holder.name.setText(bean.getStrId());
		// The icon is set on every bind, so a recycled row never keeps the previous category's
		// image.
		holder.image.setImageResource(bean.getSmallImageId());
		return convertView;
	}

	public static class ViewHolder {
		public TextView name;
		public ImageView image;
	}
}
