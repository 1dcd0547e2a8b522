/*
 * Uses the login button's text to choose its action: when it reads the login label, opens
 * LoginActivity; otherwise asks for logout confirmation in a two-button dialog whose confirm
 * handler is LogoutDialogConfirmListener.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.common.common.DialogTools;
import com.pingan.life.R;

final class LogoutClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	LogoutClickListener(NewMainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.getString(R.string.index_login).equals(
				activity.loginButton.getText())) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			// This listener is handed to the confirm handler, which reaches the activity through
			// it.
			new DialogTools(activity).showTwoButtonAlertDialog(
					activity.getString(R.string.logout_hint), activity,
					activity.getString(R.string.confirm),
					activity.getString(R.string.cancel),
					new LogoutDialogConfirmListener(this), null);
		}
	}
}
