/*
 * Routes a click on the failure screen's back control through onBackPressed, so the activity's
 * normal back handling applies.
 */
package com.pingan.life.activity;

import android.view.View;

final class ResultFailureBackClickListener implements View.OnClickListener {

	final ResultFailureActivity activity;

	ResultFailureBackClickListener(ResultFailureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
