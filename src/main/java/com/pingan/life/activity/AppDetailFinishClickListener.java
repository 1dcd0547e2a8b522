package com.pingan.life.activity;

import android.view.View;

/**
 * Closes the app detail screen on tap.
 */
final class AppDetailFinishClickListener implements View.OnClickListener {

	/** The activity. */
	final AppRecommendDetailActivity activity;

	/**
	 * Instantiates a new app detail finish click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppDetailFinishClickListener(AppRecommendDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
