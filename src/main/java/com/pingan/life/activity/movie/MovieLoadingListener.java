/*
 * Connects MovieActivity's OnLoadingListener callbacks to the activity's loading popup:
 * showLoading and dismissLoading call the matching popup window methods.
 */
package com.pingan.life.activity.movie;

import com.pingan.life.activity.movie.MovieActivity.OnLoadingListener;

final class MovieLoadingListener implements OnLoadingListener {

	final MovieActivity activity;

	MovieLoadingListener(MovieActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dismissLoading() {
		activity.dismissLoadingPopupWindow();
	}

	@Override
	public final void showLoading() {
		activity.showLoadingPopupWindow();
	}

}
