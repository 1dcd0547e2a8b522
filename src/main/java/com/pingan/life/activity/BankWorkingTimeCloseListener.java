/*
 * Click handler that closes the working-time screen by finishing the activity passed to its
 * constructor.
 */
package com.pingan.life.activity;

import android.view.View;

final class BankWorkingTimeCloseListener implements View.OnClickListener {
	final BankWorkingTimeActivity activity;
	BankWorkingTimeCloseListener(final BankWorkingTimeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
