// Stand-in for the Baidu map SDK's Projection between map points and view pixels. It is linear
// around the map's centre (at the middle of the view): 256 * 2^zoom pixels span 360 degrees.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double pixelsPerDegree() {
		return 256 * Math.pow(2, mapView.getController().zoom) / 360;
	}

	public Point toPixels(GeoPoint point, Point out) {
		GeoPoint center = mapView.getController().center;
		double scale = pixelsPerDegree() / 1E6;
		if (out == null) {
			out = new Point();
		}
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale);
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale);
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint center = mapView.getController().center;
		double scale = 1E6 / pixelsPerDegree();
		int latitudeE6 = (int) Math.round(center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) * scale);
		int longitudeE6 = (int) Math.round(center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) * scale);
		return new GeoPoint(latitudeE6, longitudeE6);
	}
}
