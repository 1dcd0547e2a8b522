package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

final class PagingLoadCallback implements XListView.Callback {
	final NearbyShopActivity activity;
	PagingLoadCallback(NearbyShopActivity paramNearbyShopActivity) {
		activity = paramNearbyShopActivity;
	}

	@Override
	public void onFooterTriggerd() {
		// The footer requests the page after currentPage.
		activity.requestShopPage(1 + activity.currentPage);
	}

	@Override
	public void onHeaderTriggerd() {
		// The list is cleared first so page 1 does not append to old rows.
		NearbyShopActivity.clearShopList(activity);
		activity.requestShopPage(1);
	}
}
