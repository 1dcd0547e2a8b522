/*
 * Applies an order choice picked from a list, then closes the list and refreshes the shops.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

final class OrderSortItemClickListener implements
		AdapterView.OnItemClickListener {
	final NearbyShopActivity activity;
	OrderSortItemClickListener(NearbyShopActivity nearbyShopActivity) {
		activity = nearbyShopActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes OrderSort.values() directly, so the list must show the constants in
		// declaration order; position 0 selects the first constant.
		PreferentialMerchantActivity.OrderSort selectedSort = PreferentialMerchantActivity.OrderSort
				.values()[position];
		activity.orderButton.setText(selectedSort.getStrId());
		activity.showOrderList(false);
		activity.orderSort = selectedSort;
		activity.refresh();
	}
}
