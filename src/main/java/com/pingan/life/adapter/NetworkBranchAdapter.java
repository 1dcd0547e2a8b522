/*
 * Lists bank branch outlets with a name, phone, address and an optional distance, one row each.
 * Phone and address are prefixed with labels from resources, and the distance label is hidden when
 * there is no distance.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.BankNetworkBean;

import java.util.List;

public class NetworkBranchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<BankNetworkBean.Network> networks;
	private Context context;

	public NetworkBranchAdapter(Context context, List<BankNetworkBean.Network> networks) {
		this.networks = networks;
		this.inflater = LayoutInflater.from(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		return networks == null ? 0 : networks.size();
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
		NetworkBranchAdapter.ViewHolder holder=null;
		if(convertView==null||!(convertView.getTag() instanceof NetworkBranchAdapter.ViewHolder)){
			// With a null root, the layout_ attributes of the XML root element are not applied.
			convertView=inflater.inflate(R.layout.list_item_network_branch,null);
			holder=new NetworkBranchAdapter.ViewHolder();
			holder.name=(TextView)convertView.findViewById(R.id.item_name);
			holder.tel=(TextView)convertView.findViewById(R.id.item_tel);
			holder.addr=(TextView)convertView.findViewById(R.id.item_address);
			holder.distance=(TextView)convertView.findViewById(R.id.item_distance);
			convertView.setTag(holder);
		}
		else
		{
			holder=(NetworkBranchAdapter.ViewHolder)convertView.getTag();
		}
		BankNetworkBean.Network bean=networks.get(position);
		holder.name.setText(bean.name);
		// Each line is the label, one space, then the value: with a label "Tel:" and a tel of
		// "5551234" the row reads "Tel: 5551234", and a null tel appends the text "null".
		holder.tel.setText(new StringBuilder(context.getString(R.string.phone_pre)).append(" ").append(bean.tel).toString());
		holder.addr.setText(new StringBuilder(context.getString(R.string.address_pre)).append(" ").append(bean.addr).toString());
		// Visibility is set in both branches because a recycled row may have been hidden by an
		// entry with no distance.
		if(bean.distance==null||bean.distance.length()==0)
		{
			holder.distance.setVisibility(View.GONE);
		}else{
			holder.distance.setVisibility(View.VISIBLE);
			holder.distance.setText(bean.distance);
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView name,tel,addr,distance;
	}
}
