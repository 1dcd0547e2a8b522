/*
 * Applies a sort picked from the coupon shop's order list by storing it, relabelling the sort
 * button, hiding the list, showing loading and reloading from page 1.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

final class OtherShopCanUseCouponOrderItemClickListener implements AdapterView.OnItemClickListener {

	final OtherShopCanUseCouponActivity activity;

	OtherShopCanUseCouponOrderItemClickListener(OtherShopCanUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// The row position indexes OrderSort.values() directly, so the rows must follow the enum's
		// declaration order; row 0 picks the first constant.
		com.pingan.life.activity.PreferentialMerchantActivity.OrderSort sort = com.pingan.life.activity.PreferentialMerchantActivity.OrderSort
				.values()[position];
		activity.orderSort = sort;
		activity.sortButton.setText(sort.getStrId());
		OtherShopCanUseCouponActivity.showOrderList(activity, false);
		activity.showLoadingPopupWindow();
		// Paging is reset before page 1 is requested, so the newly sorted results start from the
		// top.
		OtherShopCanUseCouponActivity.resetCurrentPage(activity);
		activity.loadPage(1);
	}
}
