package com.pingan.life.activity;

import android.view.View;

/**
 * Apply-now button: enrols in the activity through ActivityDetailActivity.applyNow on every tap.
 */
final class DetailActionClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new detail action click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	DetailActionClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		ActivityDetailActivity.applyNow(activity);
	}
}
