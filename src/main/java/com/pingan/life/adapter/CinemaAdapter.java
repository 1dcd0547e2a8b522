/*
 * Adapter over a mixed list of ListableItem: Cinema entries render as cinema rows, and
 * ListViewEndItem entries as the closing row showing their text. Each row keeps its holder in the
 * view tag. CinemaAdapter.ViewHolder is also used by AreaAdapter's child rows.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.ListViewEndItem;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.bean.CinemasBean;

import java.util.List;

/**
 * 影院列表：影院行（名称、地址、距离）及列表结束行
 */
public class CinemaAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ListableItem> items;

	public CinemaAdapter(Context context, List<ListableItem> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListableItem item = items.get(position);
		if (item instanceof CinemasBean.Cinema) {
			CinemaAdapter.ViewHolder holder = null;
			// A recycled view may be an end row, so it is reused only when its tag is a cinema
			// ViewHolder; otherwise a cinema row is inflated.
			if (convertView == null || !(convertView.getTag() instanceof CinemaAdapter.ViewHolder)) {
				convertView = inflater.inflate(R.layout.list_item_cinema, parent, false);
				holder = new CinemaAdapter.ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (CinemaAdapter.ViewHolder) convertView.getTag();
			}
			holder.show((CinemasBean.Cinema) item);
		} else if (item instanceof ListViewEndItem) {
			MovieAdapter.EndViewHolder holder = null;
			// In the same way, an end row reuses only views tagged with MovieAdapter's
			// EndViewHolder.
			if (convertView == null || !(convertView.getTag() instanceof MovieAdapter.EndViewHolder)) {
				convertView = inflater.inflate(R.layout.list_item_end, parent, false);
				holder = new MovieAdapter.EndViewHolder();
				holder.content = (TextView) convertView.findViewById(R.id.list_end_content);
				convertView.setTag(holder);
			} else {
				holder = (MovieAdapter.EndViewHolder) convertView.getTag();
			}
			holder.content.setText(((ListViewEndItem) item).getContent());
		}
		// Items of any other type get convertView back unchanged.
		return convertView;
	}

	/**
	 * 影院行，也用于商圈列表的子项
	 */
	public static class ViewHolder {
		public TextView name, address, distance;

		/**
		 * Package-private, so only classes in this package construct it. The row must contain all
		 * three cinema ids.
		 */
		ViewHolder(View row) {
			name = (TextView) row.findViewById(R.id.textview_cinema_name);
			address = (TextView) row.findViewById(R.id.textview_cinema_address);
			distance = (TextView) row.findViewById(R.id.textview_cinema_distance);
		}

		/**
		 * Called on every bind, so all three views are overwritten and no text from a recycled row
		 * survives.
		 */
		void show(CinemasBean.Cinema cinema) {
			name.setText(cinema.name);
			address.setText(cinema.address);
			distance.setText(cinema.getFormattedDistance());
		}
	}
}
