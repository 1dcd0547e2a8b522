package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.common.common.DialogTools;

final class LogoutClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	LogoutClickListener(NewMainActivity paramNewMainActivity) {
		activity = paramNewMainActivity;
	}

	@Override
	public void onClick(View paramView) {
		// The button label acts as the state check: a match with that string opens LoginActivity,
		// anything else asks to confirm logout.
		if (activity.getString(2131296751).equals(
				activity.loginButton.getText())) {
			Intent localIntent = new Intent(activity, LoginActivity.class);
			activity.startActivity(localIntent);
		} else {
			new DialogTools(activity).showTwoButtonAlertDialog(
					activity.getString(2131296288), activity,
					activity.getString(2131296258),
					activity.getString(2131296259),
					new LogoutDialogConfirmListener(this), null);
		}
	}
}
