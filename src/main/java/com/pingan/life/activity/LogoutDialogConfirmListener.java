/*
 * Confirms logout by calling UserManager.logOut first, then shows a hint toast, updates the credit
 * card fragment and resets the login button, so the UI changes after the logout call.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

final class LogoutDialogConfirmListener implements View.OnClickListener {
	final LogoutClickListener parent;
	LogoutDialogConfirmListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		UserManager.INSTANCE.logOut();
		NewMainActivity.showHintToast(parent.activity);
		this.parent.activity.creditCardFragment.updateLogin();
		this.parent.activity.loginButton.setText(R.string.index_login);
	}
}
