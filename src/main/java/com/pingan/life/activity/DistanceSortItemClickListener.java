package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class DistanceSortItemClickListener implements
		AdapterView.OnItemClickListener {
	final NearbyShopActivity activity;
	private final List sortItems;
	DistanceSortItemClickListener(NearbyShopActivity paramNearbyShopActivity,
			List paramList) {
		activity = paramNearbyShopActivity;
		sortItems = paramList;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The position indexes sortItems directly, so the list must have the same order as the
		// rows the adapter shows.
		PreferentialMerchantActivity.DistanceSort localDistanceSort = (PreferentialMerchantActivity.DistanceSort) sortItems
				.get(paramInt);
		activity.distanceButton.setText(localDistanceSort.getStrId());
		activity.showDistanceList(false);
		// The new sort is stored before refresh so the reload uses it.
		activity.distanceSort = localDistanceSort;
		activity.refresh();
	}
}
