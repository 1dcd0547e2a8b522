/*
 * Closes the user comment screen when its back button is clicked, by finishing its activity.
 */
package com.pingan.life.activity;

import android.view.View;

/**
 * 对用户评论页面的“返回”按钮进行监听的点击事件类。
 * <br>①退出用户评论页面。
 */
final class UserCommentBackClickListener implements View.OnClickListener {

	final UserCommentActivity activity;

	/**
	 * 创建一个对用户评论页面的“返回”按钮进行监听的点击事件类。
	 *
	 * @param activity 用户评论Activity
	 */
	UserCommentBackClickListener(final UserCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}

}
