/*
 * Click handler that opens the app's file from the detail screen with an ACTION_VIEW intent built
 * from details.filepath. It stops with a toast when no SD card is mounted, and it does nothing
 * when details or its path is missing.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pingan.common.tools.SDCardHelper;
import com.pingan.life.R;

final class AppDetailOpenFileClickListener implements View.OnClickListener {

	/** The activity. */
	final AppRecommendDetailActivity activity;

	/**
	 * Instantiates a new app detail open file click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppDetailOpenFileClickListener(AppRecommendDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		if (!SDCardHelper.sdCardMounted()) {
			Toast.makeText(activity.getApplicationContext(), R.string.install_without_sdcard, Toast.LENGTH_SHORT)
			        .show();
			return;
		}
		// The path must be non-null, non-empty and not the literal text "null"; otherwise the tap
		// is ignored and no message is shown.
		if (activity.details != null && !TextUtils.isEmpty(activity.details.filepath)
		        && !TextUtils.equals("null", activity.details.filepath)) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(activity.details.filepath));
			activity.startActivity(intent);
		}
	}
}
