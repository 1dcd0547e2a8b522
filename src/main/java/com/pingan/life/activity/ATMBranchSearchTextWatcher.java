/*
 * Toggles the activity's clear button to match whether the search field is empty, acting only
 * after each edit; the before and during callbacks do nothing.
 */
package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ATMBranchSearchTextWatcher implements TextWatcher {
	final ATMBranchActivity activity;
	ATMBranchSearchTextWatcher(ATMBranchActivity atmBranchActivity) {
		activity = atmBranchActivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Any text, even a single space, shows the button; GONE also frees the button's layout
		// space.
		if (editable.toString().length() != 0)
			activity.clearButton.setVisibility(View.VISIBLE);
		else
			activity.clearButton.setVisibility(View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start,
			int before, int count) {
	}
}
