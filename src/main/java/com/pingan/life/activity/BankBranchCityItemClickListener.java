/*
 * Handles a pick in the bank branch city list. For a city row it relabels the city button, hides
 * the list and mask, and clears the search text. It then shows the loading popup, requests page
 * one for that city and saves it as the last selected bank city.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.ListableItem;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.manager.SharedPreferencesManager;

//调整显示城市
final class BankBranchCityItemClickListener implements AdapterView.OnItemClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchCityItemClickListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ListableItem item = (ListableItem) activity.cityItems.get(position);

        // Rows of other ListableItem types are ignored.
        if (item instanceof CommonCity) {
            CommonCity city = (CommonCity) item;

            // The label is the city's letter, a space, then its name.
            activity.cityButton.setText(new StringBuilder(String.valueOf(city.getLetter())).append(" ").append(
                    city.getName()).toString());
            activity.maskView.setVisibility(View.GONE);
            activity.cityIndexListView.setVisibility(View.GONE);

            // Clearing the box makes the new city start without a keyword.
            activity.searchEditText.getText().clear();

            activity.currentCity = city.getName();
            activity.showLoadingPopupWindow();  //显示加载浮层框
            activity.requestFirstPage();

            // Saved after the request is sent, so it is stored even if loading fails.
            SharedPreferencesManager.INSTANCE.setLastSelectedBankCity(city.getName());
        }

    }

}
