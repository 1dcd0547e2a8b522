/*
 * Entry point into ticket purchase: it picks which show-time screen to open and hands that screen
 * the chosen movie, city or cinema as intent extras.
 */
package com.pingan.life.activity.movie;

import android.app.Activity;
import android.content.Intent;

import com.pingan.life.activity.movie.showtime.SelectShowTimes2Activity;
import com.pingan.life.activity.movie.showtime.SelectShowTimesActivity;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;

/**
 * 购票入口
 */
public class SaleActivity {

	/**
	 * 进入选座流程：未指定影院时在城市内选影院和场次，指定影院时只选该影院的场次
	 */
	public static void enterMovieRoom(Activity activity, MoviesBean.Movie movie, CinemasBean.Cinema cinema,
			CommonCity city) {
		Intent intent;
		// Without a cinema, only the city is sent alongside the movie; with a cinema, only the
		// cinema is sent.
		if (cinema == null) {
			intent = new Intent(activity, SelectShowTimesActivity.class);
			intent.putExtra("OBJ_COMMON_CITY", city);
		} else {
			intent = new Intent(activity, SelectShowTimes2Activity.class);
			intent.putExtra("OBJ_CINEMA", cinema);
		}
		intent.putExtra("OBJ_MOVIE", movie);
		activity.startActivity(intent);
	}
}
