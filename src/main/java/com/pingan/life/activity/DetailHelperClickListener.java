package com.pingan.life.activity;

import android.view.View;

/**
 * Hides the share popup. No other action follows on this tap.
 */
final class DetailHelperClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new detail helper click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	DetailHelperClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		ActivityDetailActivity.hideSharePopup(activity);
	}
}
