/*
 * Opens the show-times screen for one tapped cinema marker: the listener keeps that cinema and its
 * overlay, and on click starts SelectShowTimes2Activity with the map view's movie and the cinema
 * as extras.
 */
package com.pingan.life.activity.movie.showtime;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.CinemasBean.Cinema;

/** 影院标注点击监听 */
final class CinemaClickListener implements View.OnClickListener {// 影院标注点击监听
    private final Cinema cinema;
    final CinemaMarkerOverlay overlay;

    CinemaClickListener(CinemaMarkerOverlay markerOverlay, Cinema cinema) {
        overlay = markerOverlay;
        this.cinema = cinema;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(overlay.mapView.getContext(),
                SelectShowTimes2Activity.class);
        // The movie is read from the map view at click time, not when the listener was built.
        intent.putExtra("OBJ_MOVIE", overlay.mapView.movie);
        intent.putExtra("OBJ_CINEMA", cinema);
        overlay.mapView.getContext().startActivity(intent);
    }
}
