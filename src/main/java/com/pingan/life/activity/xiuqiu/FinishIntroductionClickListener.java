/*
 * Closes the introduction screen on click by finishing MyXiuQiuIntroductionActivity, which returns
 * to whatever activity lies beneath it in the back stack.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishIntroductionClickListener implements OnClickListener {
	FinishIntroductionClickListener(MyXiuQiuIntroductionActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuIntroductionActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
