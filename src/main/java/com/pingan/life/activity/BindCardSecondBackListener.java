/*
 * Click handler that closes the second bind card screen by finishing its activity, without setting
 * a result.
 */
package com.pingan.life.activity;

import android.view.View;

final class BindCardSecondBackListener implements View.OnClickListener {

	final BindCardSecondActivity activity;

	BindCardSecondBackListener(final BindCardSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
