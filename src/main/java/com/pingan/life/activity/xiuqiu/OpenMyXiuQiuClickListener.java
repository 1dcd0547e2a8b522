/*
 * Opens MyXiuQiuActivity through ThrowXiuQiuActivity.startIfXiuQiuUser, so the launch passes the
 * activity's user check with the flag set to false.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenMyXiuQiuClickListener implements OnClickListener {
	OpenMyXiuQiuClickListener(ThrowXiuQiuActivity activity) {
		this.activity = activity;
	}

	final ThrowXiuQiuActivity activity;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MyXiuQiuActivity.class);
		ThrowXiuQiuActivity.startIfXiuQiuUser(activity, intent, false);
	}
}
