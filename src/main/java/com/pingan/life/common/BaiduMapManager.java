package com.pingan.life.common;

import android.content.Context;

import com.baidu.mapapi.BMapManager;

/**
 * Starts the Baidu map engine once for the application, before any MapView is made.
 */
public enum BaiduMapManager {
	INSTANCE;

	private BMapManager mapManager;

	public void init(Context context) {
		mapManager = new BMapManager(context.getApplicationContext());
		mapManager.init();
	}
}
