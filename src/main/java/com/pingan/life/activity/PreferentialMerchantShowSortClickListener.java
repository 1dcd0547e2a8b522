package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantShowSortClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantShowSortClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes true to showOrderList; the sort and reset listeners pass false to it.
	 */
	@Override
	public final void onClick(View view) {
		activity.showOrderList(true);
	}
}
