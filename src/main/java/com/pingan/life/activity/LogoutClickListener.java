package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.common.common.DialogTools;
import com.pingan.life.R;

final class LogoutClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	LogoutClickListener(NewMainActivity paramNewMainActivity) {
		activity = paramNewMainActivity;
	}

	@Override
	public void onClick(View paramView) {
		// The button label acts as the state check: a match with that string opens LoginActivity,
		// anything else asks to confirm logout.
		if (activity.getString(R.string.index_login).equals(
				activity.loginButton.getText())) {
			Intent localIntent = new Intent(activity, LoginActivity.class);
			activity.startActivity(localIntent);
		} else {
			new DialogTools(activity).showTwoButtonAlertDialog(
					activity.getString(R.string.logout_hint), activity,
					activity.getString(R.string.confirm),
					activity.getString(R.string.cancel),
					new LogoutDialogConfirmListener(this), null);
		}
	}
}
