/*
 * Resets MovieActivity on click by hiding the panel and then the city list.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class MovieResetClickListener implements OnClickListener {

	final MovieActivity activity;

	MovieResetClickListener(MovieActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setPanelVisible(false);
		activity.setCityListVisible(false);
	}

}
