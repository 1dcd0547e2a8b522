/*
 * Receives clicks on entries of the comment list and does nothing with them, whatever the position
 * or id, so tapping a comment has no effect.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 对评论项进行监听的点击事件类。
 */
final class UserCommentItemClickListener implements AdapterView.OnItemClickListener {

	final UserCommentActivity activity;

	/**
	 * 创建一个对评论项进行监听的点击事件类。
	 *
	 * @param activity 用户评论Activity
	 */
	UserCommentItemClickListener(final UserCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		/* 无操作 */
	}

}
