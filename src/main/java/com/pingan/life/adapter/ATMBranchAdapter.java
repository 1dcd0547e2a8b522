/*
 * List adapter that renders ATM entries in the branch-list row layout and keeps one ViewHolder per
 * row in the view tag. A null list shows as empty. Each row puts string prefixes before the phone
 * and address, and hides the distance when there is none.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.BankATMBean;

import java.util.List;

/**
 * ATM列表：名称、电话、地址、距离（无距离时隐藏）。行布局与网点列表相同。
 */
public class ATMBranchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Held as given, not copied.
	 */
	private List<BankATMBean.ATMBean> atmBeans;
	private Context context;

	public ATMBranchAdapter(Context context, List<BankATMBean.ATMBean> atmBeans) {
		this.atmBeans = atmBeans;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return atmBeans == null ? 0 : atmBeans.size();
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
		ATMBranchAdapter.ViewHolder holder = null;
		// A recycled row is reused only when its tag is this adapter's ViewHolder; any other row
		// is replaced by a freshly inflated one.
		if (convertView == null || !(convertView.getTag() instanceof ATMBranchAdapter.ViewHolder)) {
			convertView = inflater.inflate(R.layout.list_item_network_branch, null);
			holder = new ATMBranchAdapter.ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			holder.tel = (TextView) convertView.findViewById(R.id.item_tel);
			holder.addr = (TextView) convertView.findViewById(R.id.item_address);
			holder.distance = (TextView) convertView.findViewById(R.id.item_distance);
			convertView.setTag(holder);
		} else {
			holder = (ATMBranchAdapter.ViewHolder) convertView.getTag();
		}
		BankATMBean.ATMBean bean = atmBeans.get(position);
		holder.name.setText(bean.name);
		// For example, a prefix P and tel 123 give "P 123".
		holder.tel.setText(context.getString(R.string.phone_pre) + " " + bean.tel);
		holder.addr.setText(context.getString(R.string.address_pre) + " " + bean.addr);
		// Visibility is set in both branches because a recycled row may still be hidden from an
		// earlier item that had no distance.
		if (bean.distance == null || bean.distance.length() == 0) {
			holder.distance.setVisibility(View.GONE);
		} else {
			holder.distance.setVisibility(View.VISIBLE);
			holder.distance.setText(bean.distance);
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView name, tel, addr, distance;
	}
}
