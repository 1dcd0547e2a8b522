/*
 * Links the merchant XListView's footer and header pulls to requestMerchants, loading the next
 * page or starting again from page 1.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

final class PreferentialMerchantLoadMoreCallback implements XListView.Callback {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantLoadMoreCallback(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFooterTriggerd() {
		// currentPage itself is left unchanged here, and the next page number is passed in, for
		// example 4 when currentPage is 3.
		activity.requestMerchants(activity.currentPage + 1);
	}

	/**
	 * Pull-to-refresh restarts at page 1 after resetCurrentPage.
	 */
	@Override
	public final void onHeaderTriggerd() {
		activity.resetCurrentPage();
		activity.requestMerchants(1);
	}
}
