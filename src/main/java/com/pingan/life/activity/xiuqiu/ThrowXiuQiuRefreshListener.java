/*
 * Pages the ball list: the footer trigger advances currentPage and requests the next page, and the
 * header trigger resets it to 1 and requests again, so pages are numbered from 1.
 */
package com.pingan.life.activity.xiuqiu;

import com.pingan.life.view.xlistview.XListView.Callback;

final class ThrowXiuQiuRefreshListener implements Callback {
	ThrowXiuQiuRefreshListener(ThrowXiuQiuActivity activity) {
		this.activity = activity;
	}

	final ThrowXiuQiuActivity activity;

	@Override
	public final void onFooterTriggerd() {
		activity.currentPage++;
		activity.requestData();
	}

	@Override
	public final void onHeaderTriggerd() {
		activity.currentPage = 1;
		activity.requestData();
	}
}
