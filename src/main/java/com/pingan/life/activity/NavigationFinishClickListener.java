package com.pingan.life.activity;

import android.view.View;

/**
 * Closes the screen without calling setResult, so the caller receives RESULT_CANCELED.
 */
final class NavigationFinishClickListener implements View.OnClickListener {

	/** The activity. */
	final AddPreferentialNavigationActivity activity;

	/**
	 * Instantiates a new navigation finish click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	NavigationFinishClickListener(AddPreferentialNavigationActivity activity) {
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
