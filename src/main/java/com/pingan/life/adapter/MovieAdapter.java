/*
 * Shows a movie list whose items are either movies or a closing end item that carries a message.
 * Each movie row gets a poster, a name and four labels built from format strings, and the end row
 * gets one line of text. No view type count is declared, so the list treats all rows as one type
 * and may recycle a movie row for the end item or the reverse. getView handles this by checking
 * the holder class in the tag and inflating the right layout when it does not match.
 */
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
import com.pingan.life.R;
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
				convertView = inflater.inflate(R.layout.list_item_movie, parent, false);
				holder = new MovieAdapter.ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.item_image);
				holder.name = (TextView) convertView.findViewById(R.id.item_name);
				holder.actor = (TextView) convertView.findViewById(R.id.actors);
				holder.director = (TextView) convertView.findViewById(R.id.director);
				holder.duration = (TextView) convertView.findViewById(R.id.duration);
				holder.popularity = (TextView) convertView.findViewById(R.id.tv_hot);
				convertView.setTag(holder);
			} else {
				holder = (MovieAdapter.ViewHolder) convertView.getTag();
			}
			MoviesBean.Movie movie = (MoviesBean.Movie) item;
			// Posters load only through AbsBaseActivity's inflateImage, with a framed placeholder;
			// other contexts skip the image.
			if (context instanceof AbsBaseActivity) {
				((AbsBaseActivity) context).inflateImage(movie.picVer, holder.image, R.drawable.default_image_middle_with_frame);
			}
			holder.name.setText(movie.name);
			// Each label fills one movie field into its format string; for example, actor goes
			// into the moive_actor pattern.
			holder.actor.setText(context.getString(R.string.moive_actor, movie.actor));
			holder.director.setText(context.getString(R.string.moive_director, movie.director));
			holder.duration.setText(context.getString(R.string.moive_duration, movie.duration));
			holder.popularity.setText(context.getString(R.string.moive_popularity, movie.popularity));
		} else if (item instanceof ListViewEndItem) {
			MovieAdapter.EndViewHolder holder = null;
			if (convertView == null || !(convertView.getTag() instanceof MovieAdapter.EndViewHolder)) {
				convertView = inflater.inflate(R.layout.list_item_end, parent, false);
				holder = new MovieAdapter.EndViewHolder();
				holder.content = (TextView) convertView.findViewById(R.id.list_end_content);
				convertView.setTag(holder);
			} else {
				holder = (MovieAdapter.EndViewHolder) convertView.getTag();
			}
			ListViewEndItem end = (ListViewEndItem) item;
			// The end row shows the item's own content text.
			holder.content.setText(end.getContent());
		}
		return convertView;
	}

	/**
	 * Separate holder classes let the tag check tell an end row from a movie row.
	 */
	public static class EndViewHolder {
		public TextView content;
	}

	public static class ViewHolder {
		public ImageView image;
		public TextView name, actor, director, duration, popularity;
	}
}
