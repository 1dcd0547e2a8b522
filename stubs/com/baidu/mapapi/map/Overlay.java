// Stand-in for the Baidu map SDK's Overlay: a layer of a MapView. The MapView hands each tap to its
// overlays, topmost first, until one returns true.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	void draw(Canvas canvas, MapView mapView) {
	}
}
