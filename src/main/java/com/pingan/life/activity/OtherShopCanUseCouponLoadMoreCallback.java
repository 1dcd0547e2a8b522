/*
 * Links the coupon shop XListView's pull gestures to paging: a footer pull loads the next page,
 * and a header pull resets paging and reloads page 1.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

final class OtherShopCanUseCouponLoadMoreCallback implements XListView.Callback {

	final OtherShopCanUseCouponActivity activity;

	OtherShopCanUseCouponLoadMoreCallback(OtherShopCanUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFooterTriggerd() {
		// currentPage is not changed here; loadPage receives the next number, so 2 when
		// currentPage is 1.
		activity.loadPage(activity.currentPage + 1);
	}

	@Override
	public final void onHeaderTriggerd() {
		OtherShopCanUseCouponActivity.resetCurrentPage(activity);
		activity.loadPage(1);
	}
}
