/*
 * Shows the nearby shop activity's search button while the search field holds text and hides it
 * when empty; only afterTextChanged acts.
 */
package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class NearbySearchTextWatcher implements TextWatcher {
	final NearbyShopActivity activity;
	NearbySearchTextWatcher(NearbyShopActivity nearbyShopActivity) {
		this.activity = nearbyShopActivity;
	}

	public void afterTextChanged(Editable searchText) {
		// Whitespace counts as text, so a field of spaces still shows the button.
		if (searchText.toString().length() != 0)
			this.activity.searchButton.setVisibility(View.VISIBLE);
		else
			this.activity.searchButton.setVisibility(View.GONE);
	}

	public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
	}
}
