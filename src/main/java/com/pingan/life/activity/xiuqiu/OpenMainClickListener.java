/*
 * Sends the user from the throw screen to NewMainActivity through the activity's
 * startActivity(Class) helper; the current activity is not finished here.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.activity.NewMainActivity;

final class OpenMainClickListener implements OnClickListener {
	OpenMainClickListener(ThrowXiuQiuActivity activity) {
		this.activity = activity;
	}

	final ThrowXiuQiuActivity activity;

	@Override
	public final void onClick(View v) {
		activity.startActivity(NewMainActivity.class);
	}
}
