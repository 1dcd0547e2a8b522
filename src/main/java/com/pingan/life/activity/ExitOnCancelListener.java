package com.pingan.life.activity;

import android.content.DialogInterface;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
	final NewMainActivity activity;
	ExitOnCancelListener(NewMainActivity paramNewMainActivity) {
		this.activity = paramNewMainActivity;
	}

	/**
	 * Cancelling the dialog finishes this activity and then exits the app.
	 */
	public void onCancel(DialogInterface paramDialogInterface) {
		this.activity.finish();
		this.activity.exitApp();
	}
}
