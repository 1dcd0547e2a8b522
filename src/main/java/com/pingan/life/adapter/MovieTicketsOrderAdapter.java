/*
 * Lists movie ticket orders, with one row per order showing movie name, state, cinema, ticket
 * count, total price and order time. Rows are inflated once and rebound through the ViewHolder in
 * their tag. The order list is held by reference, and a null list shows as empty.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.R;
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
		// The order is read before the row is prepared, so a position outside the list throws here
		// before any view is inflated.
		MovieTicktesOrderBean.MovieOrderItem order = orders.get(position);
		MovieTicketsOrderAdapter.ViewHolder holder = null;
		if (convertView == null || !(convertView.getTag() instanceof MovieTicketsOrderAdapter.ViewHolder)) {
			convertView = inflater.inflate(R.layout.list_item_movie_tickets_order, parent, false);
			holder = new MovieTicketsOrderAdapter.ViewHolder();
			holder.movieName = (TextView) convertView.findViewById(R.id.order_item_movie_name);
			holder.state = (TextView) convertView.findViewById(R.id.order_item_state);
			holder.cinemaName = (TextView) convertView.findViewById(R.id.order_item_cinema_name);
			holder.ticketNumber = (TextView) convertView.findViewById(R.id.order_item_ticket_number);
			holder.price = (TextView) convertView.findViewById(R.id.order_item_price);
			holder.time = (TextView) convertView.findViewById(R.id.order_item_time);
			convertView.setTag(holder);
		} else {
			holder = (MovieTicketsOrderAdapter.ViewHolder) convertView.getTag();
		}
		holder.movieName.setText(order.movieName);
		// setText receives a string resource id here: the success text when isSuccess() is true,
		// otherwise the cancel text.
		holder.state.setText(order.isSuccess() ? R.string.state_success : R.string.state_cancel);
		holder.cinemaName.setText(order.cinemaName);
		// Count and price are filled into format strings, so their wording and units come from
		// resources; for example, ticketCount goes into ticket_count.
		holder.ticketNumber.setText(context.getString(R.string.ticket_count, order.ticketCount));
		holder.price.setText(context.getString(R.string.price_of_yuan, order.totalPrice));
		holder.time.setText(order.orderTime);
		return convertView;
	}

	/**
	 * Holds all six labels so each bind only sets text and does no view lookups.
	 */
	public static class ViewHolder {
		public TextView movieName, state;
		public TextView cinemaName, ticketNumber;
		public TextView price, time;
	}
}
