/*
 * Handles a click on the check button in a map marker's popup by opening CinemaActivity for the
 * cinema captured at construction, with the map view's city.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.bean.CinemasBean.Cinema;

final class CinemaMapMarkerClickListener implements OnClickListener {

	final CinemaMapOverlay overlay;

	/**
	 * Fixed per listener; the overlay makes a new listener on each marker tap.
	 */
	private final Cinema cinema;

	CinemaMapMarkerClickListener(CinemaMapOverlay overlay, Cinema cinema) {
		this.overlay = overlay;
		this.cinema = cinema;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(overlay.mapView.getContext(),
		        CinemaActivity.class);
		intent.putExtra("OBJ_CINEMA", cinema);
		intent.putExtra("OBJ_COMMON_CITY", overlay.mapView.city);
		overlay.mapView.getContext().startActivity(intent);
	}

}
