/*
 * Starts MyXiuQiuIntroductionActivity through the activity's startActivity(Class) helper, with no
 * extras such as a user id.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

final class OpenIntroductionPageClickListener implements OnClickListener {
	OpenIntroductionPageClickListener(MyXiuQiuActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuActivity activity;

	@Override
	public final void onClick(View v) {
		activity.startActivity(MyXiuQiuIntroductionActivity.class);
	}
}
