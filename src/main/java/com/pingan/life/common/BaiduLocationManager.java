package com.pingan.life.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Location singleton over the Baidu location client. The last fix is cached (BD-09, as the maps use
 * it); a listener hears of a fix on the main thread, after getLocation has returned.
 */
public enum BaiduLocationManager {
	INSTANCE;

	private static final double X_PI = Math.PI * 3000.0 / 180.0;

	private LocationClient client;
	private Handler handler;
	private volatile BDLocation location;
	private final List<OnLocationChangedListener> waiting = new ArrayList<OnLocationChangedListener>();

	/**
	 * Starts with no fix.
	 */
	public void init(Context context) {
		location = null;
		handler = new Handler(Looper.getMainLooper());
		client = new LocationClient(context.getApplicationContext());
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation fix) {
				onFix(fix);
			}
		});
		client.start();
	}

	public void getLocation(OnLocationChangedListener listener) {
		synchronized (waiting) {
			waiting.add(listener);
		}
		client.requestLocation();
	}

	private void onFix(final BDLocation fix) {
		location = fix;
		final List<OnLocationChangedListener> listeners;
		synchronized (waiting) {
			listeners = new ArrayList<OnLocationChangedListener>(waiting);
			waiting.clear();
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (OnLocationChangedListener listener : listeners) {
					listener.onLocationChanged(fix);
				}
			}
		});
	}

	/**
	 * The located city as the server city lists name it, without the trailing "市" (city); null
	 * before a fix.
	 */
	public String getCurrentFormattedCity() {
		BDLocation fix = location;
		if (fix == null || fix.getCity() == null) {
			return null;
		}
		String city = fix.getCity();
		return city.endsWith("\u5e02") ? city.substring(0, city.length() - 1) : city;
	}

	/**
	 * The last fix in microdegrees, or null before a fix.
	 */
	public GeoPoint getGeoPoint() {
		BDLocation fix = location;
		if (fix == null) {
			return null;
		}
		return new GeoPoint((int) Math.round(fix.getLatitude() * 1E6), (int) Math.round(fix.getLongitude() * 1E6));
	}

	public static GeoPoint GCJ02ToBaidu09(GeoPoint point) {
		double x = point.getLongitudeE6() / 1E6;
		double y = point.getLatitudeE6() / 1E6;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
		return new GeoPoint((int) Math.round((z * Math.sin(theta) + 0.006) * 1E6),
				(int) Math.round((z * Math.cos(theta) + 0.0065) * 1E6));
	}

	public static GeoPoint Baidu09ToGCJ02(GeoPoint point) {
		double x = point.getLongitudeE6() / 1E6 - 0.0065;
		double y = point.getLatitudeE6() / 1E6 - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
		return new GeoPoint((int) Math.round(z * Math.sin(theta) * 1E6), (int) Math.round(z * Math.cos(theta) * 1E6));
	}

	public interface OnLocationChangedListener {
		void onLocationChanged(BDLocation location);
	}
}
