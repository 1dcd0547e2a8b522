// Stand-in for the Baidu map SDK's MyLocationOverlay: keeps the position it is given. It draws
// nothing and takes no taps.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}
}
