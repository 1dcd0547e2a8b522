/*
 * Opens the stored URL through a VIEW intent, then finishes the main activity right after starting
 * it.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
	final NewMainActivity activity;
	private final String url;
	OpenUrlClickListener(NewMainActivity mainActivity, String targetUrl) {
		activity = mainActivity;
		url = targetUrl;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse(url));
		// setFlags replaces any earlier flags instead of adding one.
		intent.setFlags(131072);
		activity.startActivity(intent);
		activity.finish();
	}
}
