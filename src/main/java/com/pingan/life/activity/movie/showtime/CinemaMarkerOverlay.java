package com.pingan.life.activity.movie.showtime;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapView.LayoutParams;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.R;
import com.pingan.life.bean.CinemasBean.Cinema;
import com.pingan.life.common.BaiduLocationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Map overlay with one marker per cinema. Tapping a marker fills the shared popup view and anchors
 * it at that marker.
 */
final class CinemaMarkerOverlay extends ItemizedOverlay<OverlayItem> {// 影院标注图层

    public CinemaMarkerOverlay(ShowTimesCinemaMapView showTimesCinemaMapView, Drawable defaultMarker, MapView baiduMapView) {
        super(defaultMarker, baiduMapView);
        mapView = showTimesCinemaMapView;
    }

    // 设置影院标记
    public final void setCinemas(List<Cinema> cinemaList) {
        // A non-empty list is added to the stored cinemas, while a null or empty list clears them.
        // The earlier markers go, and markers are then added for every stored cinema.
        if (cinemaList != null && !cinemaList.isEmpty()) {
            for (Cinema cinema : cinemaList) {
                cinemas.add(cinema);
            }
        } else {
            cinemas.clear();
        }

        removeAll();
        for (final Iterator<Cinema> it = cinemas.iterator(); it.hasNext();) {
            final Cinema cinema = it.next();
            // A cinema whose latitude or longitude is missing or does not parse as a number gets no
            // marker, and leaves cinemas so that onTap's index still matches.
            try {
                // Degrees are scaled to integer microdegrees, so 39.915 becomes 39915000. The
                // point is converted from GCJ-02 to BD-09 before it is placed.
                GeoPoint pointAndroid = new GeoPoint((int) (Double.valueOf(cinema.latitude) * 1E6),
                        (int) (Double.valueOf(cinema.longitude) * 1E6));
                GeoPoint pointBaidu = BaiduLocationManager.GCJ02ToBaidu09(pointAndroid);
                addItem(new OverlayItem(pointBaidu, cinema.name, ""));
            } catch (NumberFormatException nfe) {
                it.remove();
            } catch (NullPointerException npe) {
                it.remove();
            }
        }
    }

    List<Cinema> cinemas = new ArrayList<Cinema>();
    final ShowTimesCinemaMapView mapView;

    @Override
    protected final boolean onTap(int index) {// 点击影院标注时调用
        ((TextView) mapView.emptyView.findViewById(R.id.text))
                .setText(getItem(index).getTitle());

        Cinema cinema = cinemas.get(index);
        mapView.emptyView.findViewById(R.id.check).setOnClickListener(
                new CinemaClickListener(CinemaMarkerOverlay.this, cinema));// 影院标注点击监听

        // The popup is positioned at the tapped marker's geo point, with fixed offsets from it.
        LayoutParams layoutParam = new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, getItem(index).getPoint(), 7, -36, 81);
        mapView.mapView.updateViewLayout(mapView.emptyView, layoutParam);
        mapView.emptyView.setVisibility(View.VISIBLE);
        // Returning true marks the tap as handled.
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint tapPoint, MapView baiduMapView) {
        // Any map tap hides the popup first . Super then handles marker hits,
        // which show the popup again through onTap(int).
        mapView.emptyView.setVisibility(View.GONE);
        return super.onTap(tapPoint, baiduMapView);
    }
}
