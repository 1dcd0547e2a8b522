package com.pingan.life.activity;

import android.view.View;

/**
 * Switches the ATM and branch screen to map mode on tap.
 */
final class AtmMapClickListener implements View.OnClickListener {

	/** The activity. */
	final ATMBranchActivity activity;

	/**
	 * Instantiates a new atm map click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AtmMapClickListener(ATMBranchActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		activity.switchViewMode(ViewMode.MAP);
	}
}
