/*
 * Opens the nearby shop activity's distance list on tap; the distance item and reset listeners
 * close it again with false.
 */
package com.pingan.life.activity;

import android.view.View;

final class DistanceFilterOpenClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;
	DistanceFilterOpenClickListener(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showDistanceList(true);
	}
}
