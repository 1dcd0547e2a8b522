package com.pingan.life.activity;

import android.view.View;

/**
 * Routes the back button through onBackPressed, so the activity's own back handling applies rather
 * than a direct finish.
 */
final class AdvertBackClickListener implements View.OnClickListener {

	/** The activity. */
	final AdvertActivity activity;

	/**
	 * Instantiates a new advert back click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AdvertBackClickListener(AdvertActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
