/*
 * Routes a click on the timeout screen's back control through onBackPressed, so the activity's
 * back handling applies.
 */
package com.pingan.life.activity;

import android.view.View;

final class ResultTimeoutBackClickListener implements View.OnClickListener {

	final ResultTimeoutActivity activity;

	ResultTimeoutBackClickListener(ResultTimeoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
