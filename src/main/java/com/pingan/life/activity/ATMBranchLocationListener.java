/*
 * On a location fix, stores the formatted city from the location manager on the ATM branch screen.
 * If that city is null or empty it uses the default city instead. It then starts a new search.
 */
package com.pingan.life.activity;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.manager.CityHelper;

/**
 * When a location is found, query nearby.
 */
final class ATMBranchLocationListener implements BaiduLocationManager.OnLocationChangedListener {
	final ATMBranchActivity activity;

	ATMBranchLocationListener(ATMBranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(BDLocation location) {
		activity.currentCity = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		if(null == activity.currentCity || activity.currentCity.length() == 0) {
			activity.currentCity = CityHelper.DEFAULT_CITY;
		}
		activity.requestNewSearch();
	}
}
