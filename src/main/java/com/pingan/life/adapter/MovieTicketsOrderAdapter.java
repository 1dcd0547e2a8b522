package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.bean.MovieTicktesOrderBean;

import java.util.List;

public class MovieTicketsOrderAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<MovieTicktesOrderBean.MovieOrderItem> orders;

	public MovieTicketsOrderAdapter(Context context, List<MovieTicktesOrderBean.MovieOrderItem> orders) {
		this.context = context;
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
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
		MovieTicktesOrderBean.MovieOrderItem order = orders.get(position);
		MovieTicketsOrderAdapter.ViewHolder holder = null;
		if (convertView == null || !(convertView.getTag() instanceof MovieTicketsOrderAdapter.ViewHolder)) {
			convertView = inflater.inflate(2130903170, parent, false);
			holder = new MovieTicketsOrderAdapter.ViewHolder();
			holder.movieName = (TextView) convertView.findViewById(2131099826);
			holder.state = (TextView) convertView.findViewById(2131100138);
			holder.cinemaName = (TextView) convertView.findViewById(2131099825);
			holder.ticketNumber = (TextView) convertView.findViewById(2131100139);
			holder.price = (TextView) convertView.findViewById(2131099830);
			holder.time = (TextView) convertView.findViewById(2131099762);
			convertView.setTag(holder);
		} else {
			holder = (MovieTicketsOrderAdapter.ViewHolder) convertView.getTag();
		}
		holder.movieName.setText(order.movieName);
		holder.state.setText(order.isSuccess() ? 2131296660 : 2131296661);
		holder.cinemaName.setText(order.cinemaName);
		holder.ticketNumber.setText(context.getString(2131296663, order.ticketCount));
		holder.price.setText(context.getString(2131296662, order.totalPrice));
		holder.time.setText(order.orderTime);
		return convertView;
	}

	public static class ViewHolder {
		public TextView movieName, state;
		public TextView cinemaName, ticketNumber;
		public TextView price, time;
	}
}
