package com.pingan.life.activity;

import android.view.View;

final class DistanceFilterOpenClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;
	DistanceFilterOpenClickListener(NearbyShopActivity paramNearbyShopActivity) {
		activity = paramNearbyShopActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.showDistanceList(true);
	}
}
