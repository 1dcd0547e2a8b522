/*
 * Back control handler that delegates to onBackPressed, so it behaves like the hardware back key.
 */
package com.pingan.life.activity;

import android.view.View;

final class BindCardBackListener implements View.OnClickListener {

	final BindCardActivity activity;

	BindCardBackListener(final BindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
