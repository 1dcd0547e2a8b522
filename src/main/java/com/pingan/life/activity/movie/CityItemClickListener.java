/*
 * Applies a city picked from MovieActivity's city list. For a CommonCity row it shows the name,
 * hides the list, saves the name in shared preferences as the last chosen cinema city, stores it
 * as selectedCity and asks the activity to refresh. Other row types are ignored.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.manager.SharedPreferencesManager;

final class CityItemClickListener implements OnItemClickListener {

	final MovieActivity activity;

	CityItemClickListener(MovieActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
	        int position, long id) {

		// 点击之后记录本次选择的城市
		ListableItem item = activity.cityItems.get(position);
		if (item instanceof CommonCity) {
			CommonCity city = (CommonCity) item;
			activity.cityNameView.setText(city.getName());
			activity.setCityListVisible(false);
			// 记录被点击的城市
			SharedPreferencesManager.INSTANCE.setLastSelectedCinemaCity(city
			        .getName());
			activity.selectedCity = city.getName();
			activity.refreshSelectedCity();
		}
	}

};
