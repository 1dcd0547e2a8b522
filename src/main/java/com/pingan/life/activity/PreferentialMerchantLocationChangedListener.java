/*
 * Reacts to a new location fix by setting the merchant city from the located city, falling back to
 * DEFAULT_CITY, and showing it on the city button. If no geo point is available, the order falls
 * back to MOST_LIKE. Merchants are then reloaded from page 1.
 */
package com.pingan.life.activity;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.manager.CityHelper;

final class PreferentialMerchantLocationChangedListener implements BaiduLocationManager.OnLocationChangedListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantLocationChangedListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(BDLocation bdlocation) {
		// The city comes from BaiduLocationManager's formatted city rather than from the
		// bdlocation argument, which this method does not read.
		activity.selectedCity = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		if (activity.selectedCity == null || activity.selectedCity.length() == 0)
			activity.selectedCity = CityHelper.DEFAULT_CITY;
		activity.cityButton.setText(activity.selectedCity);
		// without a position, distance ordering is not possible
		if (BaiduLocationManager.INSTANCE.getGeoPoint() == null) {
			// The order button is relabelled as well, so it matches the forced MOST_LIKE order.
			activity.orderSort = com.pingan.life.activity.PreferentialMerchantActivity.OrderSort.MOST_LIKE;
			activity.orderButton.setText(activity.orderSort.getStrId());
		}
		activity.showLoadingPopupWindow();
		activity.resetCurrentPage();
		activity.requestMerchants(1);
	}
}
