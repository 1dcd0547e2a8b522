/*
 * Closes all three filter lists of the nearby shop activity, distance, order and type, by passing
 * false to each show method.
 */
package com.pingan.life.activity;

import android.view.View;

final class ResetFiltersClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;
	ResetFiltersClickListener(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showDistanceList(false);
		activity.showOrderList(false);
		activity.showTypeList(false);
	}
}
