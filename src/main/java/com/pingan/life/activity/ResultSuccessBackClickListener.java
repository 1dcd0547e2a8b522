/*
 * Routes a click on the success screen's back control through onBackPressed, so the activity's own
 * back handling runs.
 */
package com.pingan.life.activity;

import android.view.View;

final class ResultSuccessBackClickListener implements View.OnClickListener {

	final ResultSuccessActivity activity;

	ResultSuccessBackClickListener(ResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
