/*
 * Loads comments page by page from the list footer. Triggering the header does nothing. Triggering
 * the footer increases the activity's page number by one and then requests comments.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView.Callback;

/**
 * 对评论加载更多进行监听的事件类。
 * <br>①用户点击评论加载更多时，进行更多评论加载。
 */
final class LoadMoreCommentsListener implements Callback {

	final UserCommentActivity activity;

	/**
	 * 创建一个对评论加载更多进行监听的事件类。
	 *
	 * @param activity 用户评论Activity
	 */
	LoadMoreCommentsListener(final UserCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onHeaderTriggerd() {
		/* 无操作 */
	}

	@Override
	public final void onFooterTriggerd() {
		activity.pageNum++;
		UserCommentActivity.requestComments(activity);
	}

}
