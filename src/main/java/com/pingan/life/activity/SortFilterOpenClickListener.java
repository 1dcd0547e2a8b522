package com.pingan.life.activity;

import android.view.View;

final class SortFilterOpenClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;
	SortFilterOpenClickListener(NearbyShopActivity paramNearbyShopActivity) {
		activity = paramNearbyShopActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.showOrderList(true);
	}
}
