/*
 * A BaiduLocationManager location listener whose callback ignores every update, so registering it
 * triggers no work on location changes.
 */
package com.pingan.life.activity;

import com.baidu.location.BDLocation;
import com.pingan.life.common.BaiduLocationManager;

final class NoOpLocationListener implements
		BaiduLocationManager.OnLocationChangedListener {
	final NewMainActivity activity;
	NoOpLocationListener(NewMainActivity newMainActivity) {
		this.activity = newMainActivity;
	}

	public void onLocationChanged(BDLocation location) {
	}
}
