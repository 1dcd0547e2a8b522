/*
 * Drives the download progress UI of MyXiuQiuIntroductionActivity from messages, using the
 * activity flags enabled and downloadEnabled so that setup and completion each run once per
 * download cycle.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class IntroductionHandler extends Handler {
	
	IntroductionHandler(MyXiuQiuIntroductionActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuIntroductionActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// progress update
		case 2:
			// enabled makes only the first progress message show the bar and modal popup; later
			// progress messages skip this until a finish or reset message sets it back to true.
			if (activity.enabled) {
				activity.progressBar.setVisibility(View.VISIBLE);
				activity.showModalLoadingPopupWindow();
				activity.enabled = false;
			}
			// The message Bundle must hold totalSize and downloadFileSize; getInt returns 0 for a
			// missing key.
			activity.progressBar.setMax(msg.getData().getInt("totalSize"));
			activity.progressBar.setProgress(msg.getData().getInt("downloadFileSize"));
			break;
		// download finished
		case 1:
			// downloadEnabled makes completion run once; a second finish message does nothing
			// until a message with what 0 resets both flags.
			if (activity.downloadEnabled) {
				MyXiuQiuIntroductionActivity.onDownloadComplete(activity);
				activity.dismissLoadingPopupWindow();
				activity.enabled = true;
				activity.downloadEnabled = false;
			}
			break;
		// reset the loading state
		case 0:
			activity.dismissLoadingPopupWindow();
			activity.enabled = true;
			activity.downloadEnabled = true;
			break;
		}
		super.handleMessage(msg);
	}
}
