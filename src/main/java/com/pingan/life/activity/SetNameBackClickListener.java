/*
 * Closes SetNameActivity with finish when its back control is clicked, and saves nothing.
 */
package com.pingan.life.activity;

import android.view.View;

final class SetNameBackClickListener implements View.OnClickListener {

	final SetNameActivity activity;

	SetNameBackClickListener(SetNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
