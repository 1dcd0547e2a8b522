/*
 * Links the other-shop XListView's pull gestures to paging, where the footer requests the next
 * page and the header resets paging and loads page 1.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

final class OtherShopLoadMoreCallback implements XListView.Callback {

	final OtherShopActivity activity;

	OtherShopLoadMoreCallback(OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFooterTriggerd() {
		// loadPage receives currentPage plus one without changing the field here; for example,
		// page 3 is requested while page 2 is current.
		activity.loadPage(activity.currentPage + 1);
	}

	/**
	 * Header pull restarts from page 1 after resetCurrentPage.
	 */
	@Override
	public final void onHeaderTriggerd() {
		OtherShopActivity.resetCurrentPage(activity);
		activity.loadPage(1);
	}
}
