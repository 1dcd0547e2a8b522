/*
 * Cancel handler that sets result code 814 and then finishes the bind card screen.
 */
package com.pingan.life.activity;

import android.view.View;

final class BindCardCancelListener implements View.OnClickListener {

	final BindCardActivity activity;

	BindCardCancelListener(final BindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The result must be set before finish so that a caller that started this screen for a
		// result receives it.
		activity.setResult(814);
		activity.finish();
	}
}
