/*
 * Applies the sort picked from the other-shop order list, updates the sort button, hides the list
 * and reloads page 1 under a loading popup.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

final class OtherShopOrderItemClickListener implements AdapterView.OnItemClickListener {

	final OtherShopActivity activity;

	OtherShopOrderItemClickListener(OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// The position is used as an index into OrderSort.values(), so the list rows must match
		// the enum's declaration order.
		com.pingan.life.activity.PreferentialMerchantActivity.OrderSort sort = com.pingan.life.activity.PreferentialMerchantActivity.OrderSort
				.values()[position];
		activity.orderSort = sort;
		activity.sortButton.setText(sort.getStrId());
		OtherShopActivity.showOrderList(activity, false);
		activity.showLoadingPopupWindow();
		OtherShopActivity.resetCurrentPage(activity);
		activity.loadPage(1);
	}
}
