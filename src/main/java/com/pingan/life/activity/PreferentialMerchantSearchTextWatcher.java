/*
 * Keeps the search button in step with the search input: it is visible only while the input holds
 * text, and hidden when the input is empty.
 */
package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PreferentialMerchantSearchTextWatcher implements TextWatcher {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantSearchTextWatcher(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Any non-empty text, including only spaces, shows the button, and clearing the field
		// hides it again.
		if (editable.toString().length() != 0)
			activity.searchButton.setVisibility(View.VISIBLE);
		else
			activity.searchButton.setVisibility(View.GONE);
	}

	/**
	 * Only the final text matters, so the before and during callbacks do nothing.
	 */
	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
