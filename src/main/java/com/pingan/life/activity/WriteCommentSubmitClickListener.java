/*
 * On click, submits the comment if its trimmed text has at least six characters, and otherwise
 * shows a toast.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 对提交评论进行监听的点击事件类。
 */
final class WriteCommentSubmitClickListener implements View.OnClickListener {

	final WriteCommentActivity activity;

	/**
	 * 创建一个对提交评论进行监听的点击事件类。
	 *
	 * @param activity 评论Activity
	 */
	WriteCommentSubmitClickListener(final WriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// For example, "  hello " trims to five characters and is rejected.
		if (activity.contentEdit.getText().toString().trim().length() >= 6) {			/* 判断：内容长度不少于6 */
			WriteCommentActivity.submitComment(activity);
		} else {
			Toast.makeText(activity, "评论长度不低于6个汉字!", Toast.LENGTH_SHORT).show();
		}
		// The app-wide commentContent is reset to empty on every click, whether or not the comment
		// was submitted.
		activity.app.commentContent = "";
	}

}
