package com.pingan.life.activity;

import android.view.View;

/**
 * Closes the recommendation list on tap.
 */
final class AppRecommendFinishClickListener implements View.OnClickListener {

	/** The activity. */
	final AppRecommendActivity activity;

	/**
	 * Instantiates a new app recommend finish click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppRecommendFinishClickListener(AppRecommendActivity activity) {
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
