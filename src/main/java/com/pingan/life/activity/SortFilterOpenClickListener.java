/*
 * On tap, opens the nearby shop activity's order list via showOrderList(true); picking an order
 * closes it again.
 */
package com.pingan.life.activity;

import android.view.View;

final class SortFilterOpenClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;
	SortFilterOpenClickListener(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showOrderList(true);
	}
}
