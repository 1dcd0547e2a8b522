package com.pingan.life.activity;

import android.view.View;

/**
 * Opens the share popup on every tap.
 */
final class DetailSecondaryClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new detail secondary click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	DetailSecondaryClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		ActivityDetailActivity.showSharePopup(activity);
	}
}
