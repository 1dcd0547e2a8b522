/*
 * Lists time-range search types as single text rows using the shared order-item layout. Each
 * SearchType constant pairs a display string resource, which getView shows, with a string code
 * read through getType, so the label of a chosen row and its code come from the same constant.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.R;

public class PurchaseRecordTypeAdapter extends BaseAdapter{


	private PurchaseRecordTypeAdapter.SearchType[] types;
	private LayoutInflater inflater;

	public PurchaseRecordTypeAdapter(Context context, PurchaseRecordTypeAdapter.SearchType[] types) {
		this.types = types;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Item ids are positions, so an element's id changes if the array order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null || !(convertView.getTag() instanceof PurchaseRecordTypeAdapter.ViewHolder)){
			convertView = inflater.inflate(R.layout.pref_merchant_order_item, null);
			PurchaseRecordTypeAdapter.ViewHolder holder = new PurchaseRecordTypeAdapter.ViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.orderType);
			convertView.setTag(holder);
		}

		PurchaseRecordTypeAdapter.ViewHolder holder = (PurchaseRecordTypeAdapter.ViewHolder)convertView.getTag();
		PurchaseRecordTypeAdapter.SearchType sort = types[position];
		holder.name.setText(sort.getStrId());

		return convertView;
	}

	public static class ViewHolder{
		public TextView name;
	}

	/**
	 * Codes are the strings "1" through "5" in declaration order, so TODAY.getType() is "1" and
	 * ALL.getType() is "5".
	 */
	public enum SearchType {
		TODAY(R.string.today, "1"),
		ONE_MONTH(R.string.one_month, "2"),
		THREE_MONTH(R.string.three_month, "3"),
		ONE_YEAR(R.string.one_year, "4"),
		ALL(R.string.all, "5"),
		;
	
		private int strId;
		private String type;
	
		private SearchType(int strId, String type) {
			this.strId = strId;
			this.type = type;
		}
	
		public final int getStrId(){
			return strId;
		}
	
		public final String getType(){
			return type;
		}

	}
}
