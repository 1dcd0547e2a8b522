/*
 * Reacts only to messages with what equal to 3, which it logs before reloading the form through
 * initUserInfo; other messages are ignored.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class EditActivityHandler extends Handler {
	EditActivityHandler(final MyXiuQiuIntroductionEditActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 3:
			Log.e("mHandler", "ok");
			activity.initUserInfo();
			break;
		}
	}

	final MyXiuQiuIntroductionEditActivity activity;
}
