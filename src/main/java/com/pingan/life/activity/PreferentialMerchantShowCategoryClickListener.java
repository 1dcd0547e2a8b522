package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantShowCategoryClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantShowCategoryClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes true to showCityList; the city and reset listeners pass false to it.
	 */
	@Override
	public final void onClick(View view) {
		activity.showCityList(true);
	}
}
