/*
 * Sets MovieActivity's selected city on each location fix. It uses the location manager's
 * formatted current city, falls back to CityHelper.DEFAULT_CITY when that is null or empty, and
 * then refreshes the activity.
 */
package com.pingan.life.activity.movie;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.common.BaiduLocationManager.OnLocationChangedListener;
import com.pingan.life.manager.CityHelper;

final class CityLocationChangedListener implements OnLocationChangedListener {

	final MovieActivity activity;

	CityLocationChangedListener(MovieActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(BDLocation location) {
		activity.selectedCity = BaiduLocationManager.INSTANCE
		        .getCurrentFormattedCity();
		if (activity.selectedCity == null
		        || activity.selectedCity.length() == 0) {
			activity.selectedCity = CityHelper.DEFAULT_CITY;
		}
		activity.refreshSelectedCity();
	}

}
