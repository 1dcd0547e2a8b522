/*
 * Pull-down on the manage list rebuilds it; the footer trigger does nothing, so the list is not
 * paged.
 */
package com.pingan.life.activity.xiuqiu;

import com.pingan.life.view.xlistview.XListView.Callback;

final class ManageRefreshListener implements Callback {
	ManageRefreshListener(XiuQiuManageActivity activity) {
		this.activity = activity;
	}

	final XiuQiuManageActivity activity;

	@Override
	public final void onFooterTriggerd() {
	}

	@Override
	public final void onHeaderTriggerd() {
		// Clearing first keeps the reload from appending to the old rows.
		activity.items.clear();
		activity.loadXiuQiuList();
	}
}
