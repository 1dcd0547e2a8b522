/*
 * When the bound dialog is cancelled, finishes the main activity and then calls its exitApp, in
 * that order.
 */
package com.pingan.life.activity;

import android.content.DialogInterface;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
	final NewMainActivity activity;
	ExitOnCancelListener(NewMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	public void onCancel(DialogInterface dialog) {
		this.activity.finish();
		this.activity.exitApp();
	}
}
