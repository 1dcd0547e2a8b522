package com.pingan.life.activity;

import android.view.View;

/**
 * 写点评页面的“返回”按钮：保存未提交的点评草稿，再退出页面。
 */
final class WriteCommentBackClickListener implements View.OnClickListener {

	final WriteCommentActivity activity;

	WriteCommentBackClickListener(final WriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// onResume of the next write-comment page restores this draft; the detail pages clear it.
		activity.app.commentContent = activity.contentEdit.getText().toString();
		activity.finish();
	}

}
