package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	private final String url;
	OpenUrlClickListener(NewMainActivity paramNewMainActivity, String paramString) {
		activity = paramNewMainActivity;
		url = paramString;
	}

	@Override
	public void onClick(View paramView) {
		// Same flow as UpdateDialogClickListener without a dialog: opens url by ACTION_VIEW, then
		// finishes this activity.
		Intent localIntent = new Intent("android.intent.action.VIEW",
				Uri.parse(url));
		localIntent.setFlags(131072);
		activity.startActivity(localIntent);
		activity.finish();
	}
}
