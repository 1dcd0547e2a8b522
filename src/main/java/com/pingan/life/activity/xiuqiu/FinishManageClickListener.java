/*
 * Finishes XiuQiuManageActivity when its bound view is clicked, returning to the previous screen
 * in the task.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishManageClickListener implements OnClickListener {
	FinishManageClickListener(XiuQiuManageActivity activity) {
		this.activity = activity;
	}

	final XiuQiuManageActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
