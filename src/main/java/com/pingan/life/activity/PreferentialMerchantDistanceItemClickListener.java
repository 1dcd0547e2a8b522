/*
 * Applies a distance filter chosen from the distance list: it relabels the distance button, closes
 * the list, stores the choice and reloads merchants from page 1.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class PreferentialMerchantDistanceItemClickListener implements AdapterView.OnItemClickListener {

	final PreferentialMerchantActivity activity;
	private final List sorts;

	PreferentialMerchantDistanceItemClickListener(PreferentialMerchantActivity activity,
			List list) {
		this.activity = activity;
		sorts = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// sorts is the list given at construction, so the row order shown must match it for the
		// position to select the tapped choice.
		com.pingan.life.activity.PreferentialMerchantActivity.DistanceSort sort = (com.pingan.life.activity.PreferentialMerchantActivity.DistanceSort) sorts
				.get(position);
		activity.distanceButton.setText(sort.getStrId());
		activity.showDistanceList(false);
		// distanceSort is set before requestMerchants, so the reload uses the new distance.
		activity.distanceSort = sort;
		activity.showLoadingPopupWindow();
		activity.resetCurrentPage();
		activity.requestMerchants(1);
	}
}
