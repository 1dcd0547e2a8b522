/*
 * Handles a tap in the merchant city list. A chosen city updates the city button, the saved
 * last-selected city, selectedCity and distances, then reloads merchants from page 1, and the list
 * is closed afterwards.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.manager.SharedPreferencesManager;

final class PreferentialMerchantCityItemClickListener implements AdapterView.OnItemClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantCityItemClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only CommonCity entries change the city; any other item in cityItems just reaches
	 * showCityList(false).
	 */
	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		ListableItem item = (ListableItem) activity.cityItems.get(position);
		if (item instanceof CommonCity) {
			CommonCity city = (CommonCity) item;
			activity.cityButton.setText(city.getName());
			// The name is stored through SharedPreferencesManager as well as in selectedCity,
			// which the merchant detail intent later sends as STRING_CITY.
			SharedPreferencesManager.INSTANCE.setLastSelectedMerchantCity(city.getName());
			activity.selectedCity = city.getName();
			// refreshDistanceForCity runs only after selectedCity holds the new name and before
			// the page 1 request.
			activity.refreshDistanceForCity();
			activity.showLoadingPopupWindow();
			activity.resetCurrentPage();
			activity.requestMerchants(1);
		}
		// This runs for each tapped row, whether or not it is a city, so the list is always
		// closed.
		activity.showCityList(false);
	}
}
