package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

final class OrderSortItemClickListener implements
		AdapterView.OnItemClickListener {
	final NearbyShopActivity activity;
	OrderSortItemClickListener(NearbyShopActivity paramNearbyShopActivity) {
		activity = paramNearbyShopActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The position maps onto OrderSort declaration order, so the rows must match the enum's
		// order and count.
		PreferentialMerchantActivity.OrderSort localOrderSort = PreferentialMerchantActivity.OrderSort
				.values()[paramInt];
		activity.orderButton.setText(localOrderSort.getStrId());
		activity.showOrderList(false);
		// Stored before refresh so the reload uses it.
		activity.orderSort = localOrderSort;
		activity.refresh();
	}
}
