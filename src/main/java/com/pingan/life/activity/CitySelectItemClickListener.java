/*
 * Applies a city picked from the activity's city list: rows that are not CommonCity are ignored,
 * otherwise the city button is relabelled, the list and its mask are hidden, the search text is
 * cleared and a new search runs for that city.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.manager.SharedPreferencesManager;

final class CitySelectItemClickListener implements
		AdapterView.OnItemClickListener {
	final ATMBranchActivity activity;
	CitySelectItemClickListener(ATMBranchActivity atmBranchActivity) {
		activity = atmBranchActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes cityItems directly, so the list's adapter must present cityItems in the
		// same order.
		ListableItem item = (ListableItem) activity.cityItems.get(position);
		if ((item instanceof CommonCity)) {
			CommonCity city = (CommonCity) item;
			activity.cityButton.setText(city.getLetter() + " "
					+ city.getName());
			activity.maskView.setVisibility(View.GONE);
			activity.cityListView.setVisibility(View.GONE);
			activity.searchEdit.getText().clear();
			activity.currentCity = city.getName();
			// The loading popup is shown before requestNewSearch, and the city is saved as last
			// selected only after that call returns.
			activity.showLoadingPopupWindow();
			activity.requestNewSearch();
			SharedPreferencesManager.INSTANCE
					.setLastSelectedBankCity(city.getName());
		}
	}
}
