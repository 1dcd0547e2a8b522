package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.ListViewEndItem;
import com.pingan.life.ListableItem;
import com.pingan.life.bean.MoviesBean;

import java.util.List;

public class MovieAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<ListableItem> items;

	public MovieAdapter(Context context, List<ListableItem> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		ListableItem item = items.get(position);
		if (item instanceof MoviesBean.Movie) {
			MovieAdapter.ViewHolder holder = null;
			if (convertView == null || !(convertView.getTag() instanceof MovieAdapter.ViewHolder)) {
				convertView = inflater.inflate(2130903169, parent, false);
				holder = new MovieAdapter.ViewHolder();
				holder.image = (ImageView) convertView.findViewById(2131099667);
				holder.name = (TextView) convertView.findViewById(2131099664);
				holder.actor = (TextView) convertView.findViewById(2131099796);
				holder.director = (TextView) convertView.findViewById(2131099792);
				holder.duration = (TextView) convertView.findViewById(2131099795);
				holder.popularity = (TextView) convertView.findViewById(2131100137);
				convertView.setTag(holder);
			} else {
				holder = (MovieAdapter.ViewHolder) convertView.getTag();
			}
			MoviesBean.Movie movie = (MoviesBean.Movie) item;
			if (context instanceof AbsBaseActivity) {
				((AbsBaseActivity) context).inflateImage(movie.picVer, holder.image, 2130837597);
			}
			holder.name.setText(movie.name);
			holder.actor.setText(context.getString(2131296624, movie.actor));
			holder.director.setText(context.getString(2131296625, movie.director));
			holder.duration.setText(context.getString(2131296626, movie.duration));
			holder.popularity.setText(context.getString(2131296627, movie.popularity));
		} else if (item instanceof ListViewEndItem) {
			MovieAdapter.EndViewHolder holder = null;
			if (convertView == null || !(convertView.getTag() instanceof MovieAdapter.EndViewHolder)) {
				convertView = inflater.inflate(2130903165, parent, false);
				holder = new MovieAdapter.EndViewHolder();
				holder.content = (TextView) convertView.findViewById(2131099761);
				convertView.setTag(holder);
			} else {
				holder = (MovieAdapter.EndViewHolder) convertView.getTag();
			}
			ListViewEndItem end = (ListViewEndItem) item;
			holder.content.setText(end.getContent());
		}
		return convertView;
	}

	public static class EndViewHolder {
		public TextView content;
	}

	public static class ViewHolder {
		public ImageView image;
		public TextView name, actor, director, duration, popularity;
	}
}
