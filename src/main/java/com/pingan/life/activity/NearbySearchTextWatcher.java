package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class NearbySearchTextWatcher implements TextWatcher {
	final NearbyShopActivity activity;
	NearbySearchTextWatcher(NearbyShopActivity paramNearbyShopActivity) {
		this.activity = paramNearbyShopActivity;
	}

	public void afterTextChanged(Editable paramEditable) {
		// The search button shows only while the field holds text, so it is offered only for a
		// non-empty keyword.
		if (paramEditable.toString().length() != 0)
			this.activity.searchButton.setVisibility(View.VISIBLE);
		else
			this.activity.searchButton.setVisibility(View.GONE);
	}

	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}
}
