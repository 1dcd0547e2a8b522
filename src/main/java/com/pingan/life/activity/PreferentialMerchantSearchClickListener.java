/*
 * Starts a merchant search with the typed text by saving it as lastSearchText, hiding the
 * keyboard, showing loading and requesting page 1.
 */
package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantSearchClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantSearchClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The text is recorded before the request, and the cancel-search handler later compares it
		// through isSearchTextChanged.
		activity.lastSearchText = activity.searchInput.getText().toString();
		activity.hideInputKeyBoard(view);
		activity.showLoadingPopupWindow();
		activity.resetCurrentPage();
		activity.requestMerchants(1);
	}
}
