package com.pingan.life.activity;

import android.view.View;

final class BindCardSecondConfirmListener implements View.OnClickListener {

	final BindCardSecondActivity activity;

	BindCardSecondConfirmListener(final BindCardSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {

		// The password is sent only after the input passes checkPassword.
		if (activity.checkPassword() == true) {
			activity.requestUpdatePassword();
		}
	}
}
