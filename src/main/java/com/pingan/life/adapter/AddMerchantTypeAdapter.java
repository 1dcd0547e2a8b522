package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.pingan.life.activity.HomePage2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用商户类别选择列表：每行一个可编辑的类别，点击切换选中状态
 */
public class AddMerchantTypeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<HomePage2Fragment.MerchantType> types;
	List<HomePage2Fragment.MerchantType> selected = new ArrayList<HomePage2Fragment.MerchantType>();

	public AddMerchantTypeAdapter(Context context, ListView listView, List<HomePage2Fragment.MerchantType> types) {
		this.inflater = LayoutInflater.from(context);
		this.types = types;
		listView.setOnItemClickListener(new MerchantTypeItemClickListener(this));
	}

	/** 已选类别，按传入顺序保留；热门、添加不可编辑，不计入 */
	public void setSelectedList(List<HomePage2Fragment.MerchantType> list) {
		selected.clear();
		if (list != null) {
			for (HomePage2Fragment.MerchantType type : list) {
				if (HomePage2Fragment.MerchantType.isEditable(type) && !selected.contains(type)) {
					selected.add(type);
				}
			}
		}
		notifyDataSetChanged();
	}

	public ArrayList<HomePage2Fragment.MerchantType> getSeletedList() {
		return new ArrayList<HomePage2Fragment.MerchantType>(selected);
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
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
		}
		HomePage2Fragment.MerchantType type = types.get(position);
		CheckedTextView item = (CheckedTextView) convertView;
		item.setText(type.getStrId());
		item.setCompoundDrawablesWithIntrinsicBounds(type.getSmallImageId(), 0, 0, 0);
		item.setChecked(selected.contains(type));
		return convertView;
	}
}
