/*
 * Switches the nearby shop activity's title bar into SEARCH mode on tap; SearchCancelClickListener
 * returns it to NORMAL.
 */
package com.pingan.life.activity;

import android.view.View;

final class SearchModeClickListener implements View.OnClickListener {
	final NearbyShopActivity activity;
	SearchModeClickListener(NearbyShopActivity nearbyShopActivity) {
		this.activity = nearbyShopActivity;
	}

	public void onClick(View view) {
		this.activity.setTitleMode(TitleMode.SEARCH);
	}
}
