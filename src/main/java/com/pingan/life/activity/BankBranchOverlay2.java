/*
 * Map overlay that shows one branch as a tappable marker. Tapping the marker fills the activity's
 * shared popup with the branch name and moves the popup onto the marker. Tapping elsewhere on the
 * map hides the popup. The constructor adds at most one item, so a branch with bad coordinates
 * gives an overlay with nothing to tap.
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
import com.pingan.life.bean.BankNetworkBean;

final class BankBranchOverlay2 extends ItemizedOverlay<OverlayItem> {
	
	final BankBranchDetailsActivity activity;

	public BankBranchOverlay2(BankBranchDetailsActivity activity, Drawable marker, MapView mapView, BankNetworkBean.Network bankBranch) {

		super(marker, mapView);
		this.activity = activity;

		// Degree strings are scaled to integer microdegrees and truncated, so "22.5" becomes
		// 22500000; a missing or non-numeric value leaves the overlay empty.
		try {
			GeoPoint point = new GeoPoint(
					(int) (Double.valueOf(bankBranch.lat) * 1E6),
					(int) (Double.valueOf(bankBranch.lng) * 1E6));
			OverlayItem overlayItem = new OverlayItem(point, bankBranch.name, "");
			addItem(overlayItem);
			
		} catch (NumberFormatException e) {
		} catch (NullPointerException e) {}
	}

	@Override
	protected final boolean onTap(int index) {

		// The popup is anchored at the tapped item's point, offset by 7 and -38 with bottom-centre
		// alignment, and is then made visible.
		TextView textView = (TextView) activity.popupView.findViewById(R.id.bank_branches_bubble_textview);
		textView.setText(getItem(index).getTitle());
		MapView.LayoutParams layoutParams = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, getItem(
						index).getPoint(), 7, -38, MapView.LayoutParams.BOTTOM_CENTER);
		activity.mapView.updateViewLayout(activity.popupView, layoutParams);
		activity.popupView.setVisibility(View.VISIBLE);
		
		// Returning true marks the item tap as handled.
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		// The popup is hidden on every map tap before the base class handles it. It stays hidden
		// unless the tap is routed to an item's onTap(int).
		activity.popupView.setVisibility(View.GONE);
		return super.onTap(p, mapView);
	}
}
