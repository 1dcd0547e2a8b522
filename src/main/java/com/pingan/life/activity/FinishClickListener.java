package com.pingan.life.activity;

import android.view.View;

/**
 * Closes the detail screen on tap.
 */
final class FinishClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new finish click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	FinishClickListener(ActivityDetailActivity activity) {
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
