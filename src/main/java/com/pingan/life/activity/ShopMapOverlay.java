/*
 * Puts a single shop marker on the map and drives the activity's address bubble. Tapping the
 * marker fills the bubble with the shop name and shows it at the marker, while any tap on the map
 * first hides it.
 */
package com.pingan.life.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.R;

final class ShopMapOverlay extends ItemizedOverlay<OverlayItem> {
    final ShopMapActivity activity;

    public ShopMapOverlay(ShopMapActivity shopMapActivity, Drawable drawable, MapView mapView, GeoPoint geoPoint, String shopName) {
        super(drawable, mapView);
        activity = shopMapActivity;
        // The snippet is empty; only the title, set from shopName, is shown later.
        addItem(new OverlayItem(geoPoint, shopName, ""));
    }

    @Override
    protected final boolean onTap(int i) {
        ((TextView) activity.markerView.findViewById(R.id.shop_map_address)).setText(getItem(i).getTitle());
        // Moving the bubble to the tapped item's point keeps it anchored to the marker when it
        // appears.
        activity.mapView.updateViewLayout(activity.markerView, new MapView.LayoutParams(-2, -2, getItem(i).getPoint(), 7, -38, 81));
        activity.markerView.setVisibility(View.VISIBLE);
        // Returning true marks the tap as handled.
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint p, MapView mapView) {
        // Hiding before delegating leaves what follows to the base overlay's handling.
        activity.markerView.setVisibility(View.GONE);
        return super.onTap(p, mapView);
    }
}
