/*
 * Opens show-time selection from the movie detail screen and picks the target screen by whether
 * the detail screen already holds a cinema.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.activity.movie.showtime.SelectShowTimes2Activity;
import com.pingan.life.activity.movie.showtime.SelectShowTimesActivity;

final class MovieShowTimesClickListener implements OnClickListener {

	final MovieDetailActivity activity;

	MovieShowTimesClickListener(MovieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// With no cinema, SelectShowTimesActivity gets the city and the movie. With a cinema,
		// SelectShowTimes2Activity gets the cinema and the movie, and no city extra is sent.
		if (activity.cinema == null) {
			Intent intent = new Intent(activity,
			        SelectShowTimesActivity.class);
			intent.putExtra("OBJ_COMMON_CITY", activity.city);
			intent.putExtra("OBJ_MOVIE", activity.movie);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity,
			        SelectShowTimes2Activity.class);
			intent.putExtra("OBJ_CINEMA", activity.cinema);
			intent.putExtra("OBJ_MOVIE", activity.movie);
			activity.startActivity(intent);
		}
	}

}
