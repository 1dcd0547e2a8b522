// Stand-in for the Baidu location SDK's LocationClient. There is no positioning here: a fix reports
// the position the stand-in is set to, through setLocation or, until then, the system properties
// standin.lat, standin.lng (BD-09 degrees) and standin.city (default People's Square, Shanghai,
// city "上海" as in the server city lists). A request is answered at once, on the calling thread,
// once the client is started; before that it gets no fix.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private static double latitude = Double.parseDouble(System.getProperty("standin.lat", "31.2304"));
	private static double longitude = Double.parseDouble(System.getProperty("standin.lng", "121.4737"));
	private static String city = System.getProperty("standin.city", "\u4e0a\u6d77");

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public static synchronized void setLocation(double latitude, double longitude, String city) {
		LocationClient.latitude = latitude;
		LocationClient.longitude = longitude;
		LocationClient.city = city;
	}

	private static synchronized BDLocation currentFix() {
		return new BDLocation(latitude, longitude, city);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void requestLocation() {
		if (!started) {
			return;
		}
		BDLocation fix = currentFix();
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(fix);
		}
	}
}
