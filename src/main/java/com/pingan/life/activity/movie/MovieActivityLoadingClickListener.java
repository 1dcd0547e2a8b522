/*
 * Click listener that asks the held MovieActivity to show its city list, ignoring which view was
 * clicked.
 */
package com.pingan.life.activity.movie;

import android.view.View;

final class MovieActivityLoadingClickListener implements View.OnClickListener {
	final MovieActivity activity;
	
	MovieActivityLoadingClickListener(MovieActivity movieActivity) {
		this.activity = movieActivity;
	}

	@Override
    public final void onClick(View v) {
    	activity.setCityListVisible(true);
    }

}
