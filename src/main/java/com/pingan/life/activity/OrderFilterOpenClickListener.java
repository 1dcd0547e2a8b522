package com.pingan.life.activity;

import android.view.View;

final class OrderFilterOpenClickListener implements
		View.OnClickListener {
	final NearbyShopActivity activity;
	OrderFilterOpenClickListener(NearbyShopActivity paramNearbyShopActivity) {
		activity = paramNearbyShopActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.showTypeList(true);
	}
}
