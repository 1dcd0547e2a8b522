/*
 * Draws one Baidu map marker per cinema and shows one shared popup for the tapped marker.
 * setCinemas turns each cinema's coordinates into a marker and drops any cinema that fails, so
 * marker index i and cinemas.get(i) name the same cinema. onTap(int) uses that index to fill the
 * popup, bind its check button and place it at the marker. A tap elsewhere on the map hides the
 * popup.
 */
package com.pingan.life.activity.movie;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.R;
import com.pingan.life.bean.CinemasBean.Cinema;
import com.pingan.life.common.BaiduLocationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CinemaMapOverlay extends ItemizedOverlay<OverlayItem> {

	/**
	 * Kept in the same order as the overlay's items, one entry per marker.
	 */
	List<Cinema> cinemas = new ArrayList<Cinema>();

	final CinemaMapView mapView;

	public CinemaMapOverlay(CinemaMapView mapView, Drawable defaultMarker,
	        MapView mapView2) {
		super(defaultMarker, mapView2);
		this.mapView = mapView;
	}

	public final void setCinemas(List<Cinema> cinemas) {
		// Null or empty input clears the list, so removeAll leaves the map with no markers.
		if (cinemas == null || cinemas.isEmpty()) {
			this.cinemas.clear();
		} else {
			for (Cinema cinema : cinemas) {
				this.cinemas.add(cinema);
			}
		}

		// The earlier markers go, and a cinema that gets no marker leaves cinemas, so that a tap's
		// index still matches.
		removeAll();
		for (final Iterator<Cinema> it = this.cinemas.iterator(); it.hasNext();) {
			final Cinema cinema = it.next();
			GeoPoint point, gcjPoint;
			try {
				// Degree strings become integer microdegrees, so "22.5" gives 22500000. A null or
				// non-numeric value throws, and that cinema is removed below.
				gcjPoint = new GeoPoint(
				          (int) (Double.valueOf(cinema.latitude) * 1E6),
				        (int) (Double.valueOf(cinema.longitude) * 1E6));
				// GCJ-02坐标转百度坐标
				point = BaiduLocationManager.GCJ02ToBaidu09(gcjPoint);
				this.addItem(new OverlayItem(point, cinema.name, ""));
			} catch (NumberFormatException e) {
				it.remove();
			} catch (NullPointerException e) {
				it.remove();
			}

		}
	}

	@Override
	protected final boolean onTap(int i) {
		TextView textView = (TextView) mapView.popupView
		        .findViewById(R.id.text);
		textView.setText(getItem(i).getTitle());
		// Same index as the tapped marker, which setCinemas keeps aligned.
		Cinema cinema = this.cinemas.get(i);
		mapView.popupView.findViewById(R.id.check).setOnClickListener(
		        new CinemaMapMarkerClickListener(this, cinema));
		MapView.LayoutParams geoLP = new MapView.LayoutParams(
		        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, getItem(i)
		                .getPoint(), 7,
		        -36, 81);
		mapView.mapView.updateViewLayout(mapView.popupView, geoLP);

		mapView.popupView.setVisibility(View.VISIBLE);
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
		this.mapView.popupView.setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
