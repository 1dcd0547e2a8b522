/*
 * On confirming the update dialog, dismisses it, opens the update URL through a VIEW intent and
 * finishes the main activity, in that order.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.common.view.CustomDialog;

final class UpdateDialogClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	private final CustomDialog dialog;
	private final String url;
	UpdateDialogClickListener(NewMainActivity mainActivity,
			CustomDialog updateDialog,
			String updateUrl) {
		activity = mainActivity;
		dialog = updateDialog;
		url = updateUrl;
	}

	@Override
	public void onClick(View view) {
		// Dismissing before finish keeps the dialog from outliving its activity window.
		dialog.dismiss();
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse(url));
		intent.setFlags(131072);
		activity.startActivity(intent);
		activity.finish();
	}
}
