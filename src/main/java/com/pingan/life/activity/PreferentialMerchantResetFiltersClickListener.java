/*
 * Closes all four filter drop-downs (type, distance, order and city) in one click, without
 * changing any selection or reloading.
 */
package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantResetFiltersClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantResetFiltersClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showTypeList(false);
		activity.showDistanceList(false);
		activity.showOrderList(false);
		activity.showCityList(false);
	}
}
