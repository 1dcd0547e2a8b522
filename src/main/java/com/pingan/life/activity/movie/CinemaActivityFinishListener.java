/*
 * Click listener that finishes the held CinemaActivity, whichever view it is attached to.
 */
package com.pingan.life.activity.movie;

import android.view.View;

final class CinemaActivityFinishListener implements View.OnClickListener {
	final CinemaActivity activity;

	CinemaActivityFinishListener(CinemaActivity cinemaActivity) {
		this.activity = cinemaActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
