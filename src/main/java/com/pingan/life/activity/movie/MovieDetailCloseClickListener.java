/*
 * Finishes MovieDetailActivity when the bound view is clicked and closes the detail screen. The
 * clicked view itself is not inspected.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class MovieDetailCloseClickListener implements OnClickListener {

	final MovieDetailActivity activity;

	MovieDetailCloseClickListener(MovieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
