/*
 * Shows cinemas as markers on a map, plus the user's position when one is known. setCinemas copies
 * the given cinemas and centres the map on their average point. It then replaces every overlay
 * with a new cinema overlay, adds a location overlay if a point exists, and refreshes the map. The
 * movie is only stored here, through setMovie.
 */
package com.pingan.life.activity.movie.showtime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.CinemasBean.Cinema;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.common.BaiduLocationManager;

import java.util.ArrayList;
import java.util.List;

public class ShowTimesCinemaMapView extends FrameLayout {
	private List<Cinema> cinemas;
	MapView mapView;
	/**
	 * A popup view added to the map and hidden at first; like mapView and movie it is
	 * package-visible.
	 */
	View emptyView;
	MoviesBean.Movie movie;

	public ShowTimesCinemaMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ShowTimesCinemaMapView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		setPadding(LifeApplication.dip2Px(10), LifeApplication.dip2Px(10), LifeApplication.dip2Px(10),
				LifeApplication.dip2Px(10));

		mapView = new MapView(getContext());
		mapView.setPadding(LifeApplication.dip2Px(1), LifeApplication.dip2Px(1), LifeApplication.dip2Px(1),
				LifeApplication.dip2Px(1));
		mapView.setBackgroundResource(R.drawable.common_item_parent_bg);
		mapView.getController().setZoom(12f);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().enableClick(true);

		emptyView = LayoutInflater.from(getContext()).inflate(R.layout.baidu_map_popview, null);
		mapView.addView(emptyView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 81));
		emptyView.setVisibility(View.GONE);

		// This first overlay is handed the cinemas list object while that list is still empty.
		CinemaMarkerOverlay overlay = new CinemaMarkerOverlay(this, getResources().getDrawable(
				R.drawable.ic_launcher),mapView);
		cinemas = new ArrayList<Cinema>();
		overlay.setCinemas(cinemas);
		mapView.getOverlays().add(overlay);
		mapView.refresh();
		addView(mapView);
	}

	public void setCinemas(List<Cinema> cinemas) {
		// Clearing first means a null or empty argument leaves no cinema markers and keeps the
		// previous map centre, since averagePoint then returns null.
		this.cinemas.clear();
		if (cinemas != null) {
			for (Cinema cinema : cinemas) {
				this.cinemas.add(cinema.clone());
			}
		}

		GeoPoint center = averagePoint(this.cinemas);
		if (center != null) {
			mapView.getController().setCenter(center);
		}

		// Each call builds a new overlay. clear() drops the old one and any earlier location
		// overlay, so repeated calls don't stack markers.
		CinemaMarkerOverlay overlay = new CinemaMarkerOverlay(this, getResources().getDrawable(
				R.drawable.icon_gcoding),mapView);
		overlay.setCinemas(this.cinemas);
		mapView.getOverlays().clear();
		mapView.getOverlays().add(overlay);
		
		// Added only when a located point exists; its E6 values are divided by 1E6 to give
		// degrees.
		GeoPoint myLocation = BaiduLocationManager.INSTANCE.getGeoPoint();
		if (myLocation != null) {
			MyLocationOverlay overly = new MyLocationOverlay(mapView);
			LocationData data = new LocationData();
			data.latitude = (double)myLocation.getLatitudeE6() / 1E6; 
			data.longitude = (double)myLocation.getLongitudeE6() / 1E6; 
			overly.setData(data);
			mapView.getOverlays().add(overly);
		}
		
		mapView.refresh();
	}

	/**
	 * Averages the cinemas' coordinates after each point goes through GCJ02ToBaidu09. The sums are
	 * kept in longs, so adding many E6 values cannot overflow. Example: 31000000 and 31200000
	 * average to 31100000. Returns null when no cinema has usable coordinates.
	 */
	private static GeoPoint averagePoint(List<Cinema> cinemas) {
		int count = cinemas.size();
		long lat = 0;
		long lng = 0;
		int validCount = 0;
		for (int i = 0; i < count; i++) {
			// A cinema whose latitude or longitude is null or not numeric is skipped and not
			// counted in validCount.
			try {
				GeoPoint ops = new GeoPoint((int) (Double.valueOf(cinemas.get(i).latitude) * 1e6),
						(int) (Double.valueOf(cinemas.get(i).longitude) * 1e6));
				GeoPoint baiduOps = BaiduLocationManager.GCJ02ToBaidu09(ops);
				lat += baiduOps.getLatitudeE6();
				lng += baiduOps.getLongitudeE6();
				validCount++;
			} catch (NumberFormatException ex) {
			} catch (NullPointerException ex) {
			}
		}
		if (validCount > 0) {
			lat /= validCount;
			lng /= validCount;
			return new GeoPoint((int)lat, (int)lng);
		}
		return null;
	}

	/**
	 * Only stores the movie; the map is not redrawn.
	 */
	public void setMovie(MoviesBean.Movie movie) {
		this.movie = movie;
	}
}
