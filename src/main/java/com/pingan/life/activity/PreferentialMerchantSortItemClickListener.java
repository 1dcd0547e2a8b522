/*
 * Applies the order chosen from the merchant sort list by relabelling the order button, closing
 * the list, storing the order and reloading from page 1.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

final class PreferentialMerchantSortItemClickListener implements AdapterView.OnItemClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantSortItemClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// The position indexes OrderSort.values() directly, so the sort rows must be listed in the
		// enum's declaration order.
		com.pingan.life.activity.PreferentialMerchantActivity.OrderSort sort = com.pingan.life.activity.PreferentialMerchantActivity.OrderSort
				.values()[position];
		activity.orderButton.setText(sort.getStrId());
		activity.showOrderList(false);
		activity.orderSort = sort;
		activity.showLoadingPopupWindow();
		// Paging is reset before page 1 is requested, so the reordered list replaces the old one
		// from the start.
		activity.resetCurrentPage();
		activity.requestMerchants(1);
	}
}
