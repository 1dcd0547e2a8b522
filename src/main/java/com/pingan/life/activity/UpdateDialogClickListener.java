package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.common.view.CustomDialog;

final class UpdateDialogClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	private final CustomDialog dialog;
	private final String url;
	UpdateDialogClickListener(NewMainActivity paramNewMainActivity,
			CustomDialog paramCustomDialog,
			String paramString) {
		activity = paramNewMainActivity;
		dialog = paramCustomDialog;
		url = paramString;
	}

	@Override
	public void onClick(View paramView) {
		// Dismisses the dialog, opens url with whatever handles ACTION_VIEW, then finishes this
		// activity.
		dialog.dismiss();
		Intent localIntent1 = new Intent("android.intent.action.VIEW",
				Uri.parse(url));
		localIntent1.setFlags(131072);
		activity.startActivity(localIntent1);
		activity.finish();
	}
}
