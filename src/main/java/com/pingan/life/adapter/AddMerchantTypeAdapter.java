/*
 * Adapter for the merchant-type picker: it shows every type with its icon and name, and ticks the
 * types in its selected list. The constructor hands item clicks on the given ListView to
 * MerchantTypeItemClickListener. setSelectedList seeds the selection from the home grid, and
 * getSeletedList returns that same live list.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.HomePage2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 特约商户类别选择列表：图标、名称，已选的类别打勾，点击切换选中状态
 */
public class AddMerchantTypeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-private, so these fields are visible to classes in this package.
	 */
	List<HomePage2Fragment.MerchantType> types;
	ArrayList<HomePage2Fragment.MerchantType> selected = new ArrayList<HomePage2Fragment.MerchantType>();

	public AddMerchantTypeAdapter(Context context, ListView listView, List<HomePage2Fragment.MerchantType> types) {
		this.types = types;
		this.inflater = LayoutInflater.from(context);
		listView.setOnItemClickListener(new MerchantTypeItemClickListener(this));
	}

	/**
	 * 传入的是首页网格的类别（含热门与添加），只保留可编辑的类别
	 */
	public void setSelectedList(List<HomePage2Fragment.MerchantType> list) {
		// Clearing first makes each call replace the selection rather than add to it; a null list
		// leaves the selection empty.
		selected.clear();
		if (list != null) {
			for (HomePage2Fragment.MerchantType type : list) {
				if (HomePage2Fragment.MerchantType.isEditable(type)) {
					selected.add(type);
				}
			}
		}
		notifyDataSetChanged();
	}

	public ArrayList<HomePage2Fragment.MerchantType> getSeletedList() {
		return selected;
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused without a holder, so the views are looked up again on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_add_preferential_navigation, null);
		}
		HomePage2Fragment.MerchantType type = types.get(position);
		((TextView) convertView.findViewById(R.id.item_name)).setText(type.getStrId());
		((ImageView) convertView.findViewById(R.id.item_image)).setImageResource(type.getSmallImageId());
		// Membership uses MerchantType.equals. INVISIBLE rather than GONE keeps the row's layout
		// steady when the tick toggles.
		convertView.findViewById(R.id.check).setVisibility(selected.contains(type) ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
