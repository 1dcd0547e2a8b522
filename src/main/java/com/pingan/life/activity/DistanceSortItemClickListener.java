/*
 * Applies a distance choice: shows its label on the distance button, closes the list, stores the
 * choice and refreshes the shops.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class DistanceSortItemClickListener implements
		AdapterView.OnItemClickListener {
	final NearbyShopActivity activity;
	private final List sortItems;
	DistanceSortItemClickListener(NearbyShopActivity nearbyShopActivity,
			List distanceSorts) {
		activity = nearbyShopActivity;
		sortItems = distanceSorts;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Entries must be PreferentialMerchantActivity.DistanceSort objects held in the adapter's
		// order, since position indexes sortItems directly.
		PreferentialMerchantActivity.DistanceSort selectedSort = (PreferentialMerchantActivity.DistanceSort) sortItems
				.get(position);
		activity.distanceButton.setText(selectedSort.getStrId());
		activity.showDistanceList(false);
		activity.distanceSort = selectedSort;
		activity.refresh();
	}
}
