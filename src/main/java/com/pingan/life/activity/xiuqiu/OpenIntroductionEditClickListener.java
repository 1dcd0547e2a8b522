/*
 * Opens MyXiuQiuIntroductionEditActivity with a plain Intent that carries no extras, so this click
 * passes the edit screen no data.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenIntroductionEditClickListener implements OnClickListener {
	OpenIntroductionEditClickListener(MyXiuQiuIntroductionActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuIntroductionActivity activity;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MyXiuQiuIntroductionEditActivity.class);
		activity.startActivity(intent);
	}
}
