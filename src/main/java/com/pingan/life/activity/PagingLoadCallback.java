/*
 * Maps the list's footer and header triggers to shop page requests on the nearby shop activity.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

final class PagingLoadCallback implements XListView.Callback {
	final NearbyShopActivity activity;
	PagingLoadCallback(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onFooterTriggerd() {
		// If currentPage is 3, the footer requests page 4.
		activity.requestShopPage(1 + activity.currentPage);
	}

	@Override
	public void onHeaderTriggerd() {
		// Back to page 1; its reply replaces the old rows.
		activity.resetPage();
		activity.requestShopPage(1);
	}
}
