package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantCancelSearchClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantCancelSearchClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * Leaves search mode; a reload happens only if access$2900 holds and the input is empty, and
	 * lastSearchText takes that empty text first.
	 */
	@Override
	public final void onClick(View view) {
		activity.hideInputKeyBoard(view);
		activity.setTitleMode(TitleMode2.NORMAL);
		if (PreferentialMerchantActivity.access$2900(activity)
				&& activity.searchInput.getText().toString().length() == 0) {
			activity.lastSearchText = activity.searchInput.getText().toString();
			activity.showLoadingPopupWindow();
			PreferentialMerchantActivity.access$2600(activity);
			activity.requestMerchants(1);
		}
	}
}
