/*
 * Opens the movie detail screen when a row of CinemaActivity's list is tapped. The position
 * indexes the activity's items. Only a Movie row starts MovieDetailActivity, which gets the city
 * and cinema given at construction along with that movie.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.CinemasBean.Cinema;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean.Movie;

final class CinemaMovieItemClickListener implements OnItemClickListener {

	final CinemaActivity activity;

	private final CommonCity city;

	private final Cinema cinema;

	CinemaMovieItemClickListener(CinemaActivity activity, CommonCity city,
	        Cinema cinema) {
		this.activity = activity;
		this.city = city;
		this.cinema = cinema;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
	        int position, long id) {
		// Rows of any other ListableItem type fall through, and the tap then does nothing.
		final ListableItem item = (ListableItem) activity.items.get(position);
		Intent intent;

		// 开始跳转
		if (item instanceof Movie) {
			intent = new Intent(activity, MovieDetailActivity.class);
			intent.putExtra("OBJ_COMMON_CITY", city);
			intent.putExtra("OBJ_CINEMA", cinema);
			intent.putExtra("OBJ_MOVIE", (Movie) item);
			activity.startActivity(intent);
		}
	}

}
