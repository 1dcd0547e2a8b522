/*
 * Shows an array of PreferentialMerchantActivity.OrderSort values as single text rows, one per
 * element, each row's text taken from the string resource id the element returns from getStrId.
 * Rows are reused through a ViewHolder kept in the view's tag.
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

public class OrderAdapter extends BaseAdapter {

	private PreferentialMerchantActivity.OrderSort[] sorts;
	private LayoutInflater inflater;

	public OrderAdapter(Context context, PreferentialMerchantActivity.OrderSort[] sorts) {
		this.sorts = sorts;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null array gives an empty list rather than failing.
		return sorts == null ? 0 : sorts.length;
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
		// A recycled row is reused only if its tag is this adapter's ViewHolder; any other row is
		// inflated afresh, so the cast below cannot fail.
		if(convertView == null || !(convertView.getTag() instanceof OrderAdapter.ViewHolder)){
			convertView = inflater.inflate(R.layout.pref_merchant_order_item, null);
			OrderAdapter.ViewHolder holder = new OrderAdapter.ViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.orderType);
			convertView.setTag(holder);
		}

		OrderAdapter.ViewHolder holder = (OrderAdapter.ViewHolder)convertView.getTag();
		PreferentialMerchantActivity.OrderSort sort = sorts[position];
		holder.name.setText(sort.getStrId());

		return convertView;
	}

	public static class ViewHolder{
		public TextView name;
	}
}
