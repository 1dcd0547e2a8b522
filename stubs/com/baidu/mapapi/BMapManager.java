// Stand-in for the Baidu map SDK's BMapManager (map engine start-up). The stand-in MapView draws
// no map and needs no engine, so there is nothing to start and init reports success.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init() {
		return true;
	}
}
