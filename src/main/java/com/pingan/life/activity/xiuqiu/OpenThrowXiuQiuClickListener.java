/*
 * Starts ThrowXiuQiuActivity from MyXiuQiuActivity with the class-based helper, without passing
 * through startIfXiuQiuUser.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

final class OpenThrowXiuQiuClickListener implements OnClickListener {
	OpenThrowXiuQiuClickListener(MyXiuQiuActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuActivity activity;

	@Override
	public final void onClick(View v) {
		activity.startActivity(ThrowXiuQiuActivity.class);
	}
}
