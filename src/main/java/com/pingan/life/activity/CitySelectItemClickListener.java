package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.manager.SharedPreferencesManager;

final class CitySelectItemClickListener implements
		AdapterView.OnItemClickListener {
	final ATMBranchActivity activity;
	CitySelectItemClickListener(ATMBranchActivity paramATMBranchActivity) {
		activity = paramATMBranchActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		ListableItem localListableItem = (ListableItem) activity.cityItems.get(paramInt);
		// Rows that are not a CommonCity are ignored.
		if ((localListableItem instanceof CommonCity)) {
			CommonCity localCommonCity = (CommonCity) localListableItem;
			// Example: letter "B" and name "Beijing" give the label "B Beijing".
			activity.cityButton.setText(localCommonCity.getLetter() + " "
					+ localCommonCity.getName());
			activity.maskView.setVisibility(View.GONE);
			activity.cityListView.setVisibility(View.GONE);
			// Order: the view state and city are set, loading is shown, the search starts, and
			// only then is the city saved for next time.
			activity.searchEdit.getText().clear();
			activity.currentCity = localCommonCity.getName();
			activity.showLoadingPopupWindow();
			activity.requestNewSearch();
			SharedPreferencesManager.INSTANCE
					.setLastSelectedBankCity(localCommonCity.getName());
		}
	}
}
