/*
 * On tap, dismisses its dialog, has the credit card fragment update its login state and resets the
 * login button label; no logout call is made here.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.common.view.CustomDialog;
import com.pingan.life.R;

final class LogoutConfirmListener implements View.OnClickListener {
	final NewMainActivity activity;
	private final CustomDialog dialog;
	LogoutConfirmListener(NewMainActivity mainActivity,
			CustomDialog reLoginDialog) {
		activity = mainActivity;
		dialog = reLoginDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.creditCardFragment.updateLogin();
		activity.loginButton.setText(R.string.index_login);
	}
}
