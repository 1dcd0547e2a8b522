/*
 * On tap, calls showTypeList(true) on the nearby shop activity; ResetFiltersClickListener closes
 * that list with false.
 */
package com.pingan.life.activity;

import android.view.View;

final class OrderFilterOpenClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;
	OrderFilterOpenClickListener(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showTypeList(true);
	}
}
