/*
 * Shows cinemas on a map inside a padded frame. initView builds the map, a hidden popup view
 * anchored bottom-centre, and an empty cinema overlay. setCinemas replaces all overlays with a new
 * cinema overlay over cloned cinemas and adds a current-location marker when a location is known.
 * It then centres the map on that location, or else on the average cinema position. onCityChanged
 * only stores the city.
 */
package com.pingan.life.activity.movie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.common.BaiduLocationManager;

import java.util.ArrayList;
import java.util.List;

public class CinemaMapView extends FrameLayout {

	private List<CinemasBean.Cinema> cinemas;
	MapView mapView;
	View popupView;

	CommonCity city;

	public CinemaMapView(Context context) {
		super(context);
		initView();
	}

	public CinemaMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Averages the cinema positions in microdegrees after passing each one through
	 * BaiduLocationManager.GCJ02ToBaidu09. A cinema whose latitude or longitude is null or not a
	 * number is skipped. Two converted latitudes of 30000000 and 30000002 average to 30000001. If
	 * no cinema has usable coordinates, the method returns null.
	 */
	private static GeoPoint centerOf(List<CinemasBean.Cinema> cinemas) {
		int count = 0;
		// The sums are long because sums of E6 values near 40000000 would overflow an int after
		// about 53 cinemas.
		long longitudeSum = 0;
		long latitudeSum = 0;
		int size = cinemas.size();
		for (int j = 0; j < size; j++) {
			try {
				// The string coordinates are scaled by 1000000 and truncated to int; for example,
				// "39.5" becomes 39500000.
				GeoPoint location = BaiduLocationManager.GCJ02ToBaidu09(new GeoPoint((int) (Double.valueOf(cinemas.get(j).latitude) * 1000000),
						(int) (Double.valueOf(cinemas.get(j).longitude) * 1000000)));

				latitudeSum += location.getLatitudeE6();
				longitudeSum += location.getLongitudeE6();
				count++;
			} catch (NumberFormatException e) {
			} catch (NullPointerException e) {
			}
		}

		if (count > 0) {
			Integer cinemaLatitude = (int) (latitudeSum / count);
			Integer cinemaLongitude = (int) (longitudeSum / count);

			GeoPoint centerPoint = new GeoPoint(cinemaLatitude, cinemaLongitude);
			return centerPoint;
		}

		return null;
	}

	private void initView() {
		setPadding(
				LifeApplication.dip2Px(10f),
				LifeApplication.dip2Px(10f),
				LifeApplication.dip2Px(10f),
				LifeApplication.dip2Px(10f));
		mapView = new MapView(getContext());
		mapView.setPadding(
				LifeApplication.dip2Px(1f),
				LifeApplication.dip2Px(1f),
				LifeApplication.dip2Px(1f),
				LifeApplication.dip2Px(1f));
		mapView.setBackgroundResource(R.drawable.common_item_parent_bg);
		// The map starts at zoom level 12 with the built-in zoom controls and click handling
		// enabled.
		mapView.getController().setZoom(12);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().enableClick(true);
		popupView = LayoutInflater.from(getContext()).inflate(
				R.layout.baidu_map_popview, null);
		mapView.addView(popupView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
		// The popup is added to the map but hidden until something makes it visible.
		popupView.setVisibility(View.GONE);

		CinemaMapOverlay cinemaOverlay = new CinemaMapOverlay(this, getResources()
				.getDrawable(R.drawable.ic_launcher), mapView);
		cinemas = new ArrayList<CinemasBean.Cinema>();
		cinemaOverlay.setCinemas(cinemas);
		mapView.getOverlays().add(cinemaOverlay);
		// refresh redraws the map after its overlays change.
		mapView.refresh();

		addView(mapView);
	}

	public void onCityChanged(CommonCity city) {
		if (city != null) {
			this.city = city;
		}
	}

	public void setCinemas(List<CinemasBean.Cinema> cinemas) {
		this.cinemas.clear();
		if (cinemas != null) {
			for (CinemasBean.Cinema c : cinemas) {
				this.cinemas.add(c.clone());
			}
		}
		CinemaMapOverlay cinemaOverlay = new CinemaMapOverlay(this, getResources()
				.getDrawable(R.drawable.icon_gcoding), mapView);
		cinemaOverlay.setCinemas(this.cinemas);
		// All old overlays are cleared, including any earlier location overlay, so repeated calls
		// do not stack markers.
		mapView.getOverlays().clear();
		mapView.getOverlays().add(cinemaOverlay);

		GeoPoint geoPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
		// A known current location takes priority over the cinema centre. Its E6 values are turned
		// into degrees for the marker; for example, 31500000 becomes 31.5.
		if (geoPoint != null) {
			// 生成一个MyLocationOverlay，并且添加到MapView中。可以显示当前位置
			MyLocationOverlay myOverlay = new MyLocationOverlay(mapView);
			LocationData locData = new LocationData();
			locData.latitude = ((double) geoPoint.getLatitudeE6()) / 1e6;
			locData.longitude = ((double) geoPoint.getLongitudeE6()) / 1e6;
			myOverlay.setData(locData);
			mapView.getOverlays().add(myOverlay);
			mapView.getController().setCenter(geoPoint);
		} else {
			geoPoint = centerOf(this.cinemas);
			// If there is no location and no usable cinema, the map centre stays where it was.
			if (geoPoint != null) {
				mapView.getController().setCenter(geoPoint);
			}
		}

		mapView.refresh();
	}
}
