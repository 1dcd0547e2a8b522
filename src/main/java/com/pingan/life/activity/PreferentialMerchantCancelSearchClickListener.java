package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantCancelSearchClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantCancelSearchClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * Leaves search mode; a reload happens only if isSearchTextChanged holds and the input is empty, and
	 * lastSearchText takes that empty text first.
	 */
	@Override
	public final void onClick(View view) {
		activity.hideInputKeyBoard(view);
		activity.setTitleMode(TitleMode2.NORMAL);
		if (activity.isSearchTextChanged()
				&& activity.searchInput.getText().toString().length() == 0) {
			activity.lastSearchText = activity.searchInput.getText().toString();
			activity.showLoadingPopupWindow();
			activity.resetCurrentPage();
			activity.requestMerchants(1);
		}
	}
}
