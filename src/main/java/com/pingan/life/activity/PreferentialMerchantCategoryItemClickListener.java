/*
 * Switches the merchant category when a row of the category list is tapped. The category name
 * becomes the title, the list closes, and merchants are requested again from page 1.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class PreferentialMerchantCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final PreferentialMerchantActivity activity;
	private final List items;

	PreferentialMerchantCategoryItemClickListener(PreferentialMerchantActivity activity,
			List list) {
		this.activity = activity;
		items = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// items is the list passed in at construction, so its order must match the rows shown for
		// position to select the tapped category.
		com.pingan.life.activity.HomePage2Fragment.MerchantType type = (com.pingan.life.activity.HomePage2Fragment.MerchantType) items
				.get(position);
		String title = activity.getString(type.getStrId());
		activity.titleText.setText(title);
		activity.showTypeList(false);
		activity.merchantType = type;
		activity.showLoadingPopupWindow();
		// merchantType is set before the reset and request, so page 1 is fetched for the new
		// category.
		activity.resetCurrentPage();
		activity.requestMerchants(1);
	}
}
