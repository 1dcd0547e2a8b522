// Stand-in for the Baidu map SDK's ItemizedOverlay: a layer of markers, each drawn with the marker
// image, its bottom centre on the item's point. A tap inside a marker calls onTap(index), the last
// added marker first where they overlap.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/** Markers smaller than this (in pixels) are hit as if they were this big. */
	private static final int MIN_MARKER_SIZE = 24;

	private final Drawable marker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public boolean removeAll() {
		items.clear();
		return true;
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Projection projection = mapView.getProjection();
		Point tap = projection.toPixels(point, null);
		int width = Math.max(marker.getIntrinsicWidth(), MIN_MARKER_SIZE);
		int height = Math.max(marker.getIntrinsicHeight(), MIN_MARKER_SIZE);
		for (int i = items.size() - 1; i >= 0; i--) {
			Point anchor = projection.toPixels(items.get(i).getPoint(), null);
			if (Math.abs(tap.x - anchor.x) <= width / 2 && tap.y <= anchor.y && tap.y >= anchor.y - height) {
				return onTap(i);
			}
		}
		return false;
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		int width = Math.max(marker.getIntrinsicWidth(), MIN_MARKER_SIZE);
		int height = Math.max(marker.getIntrinsicHeight(), MIN_MARKER_SIZE);
		for (Item item : items) {
			Point anchor = mapView.getProjection().toPixels(item.getPoint(), null);
			marker.setBounds(anchor.x - width / 2, anchor.y - height, anchor.x - width / 2 + width, anchor.y);
			marker.draw(canvas);
		}
	}
}
