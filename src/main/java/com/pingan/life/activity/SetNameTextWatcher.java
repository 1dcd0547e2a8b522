/*
 * Enables the button given at construction only while the name input holds at least one character,
 * and disables it when the input is cleared.
 */
package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class SetNameTextWatcher implements TextWatcher {

	final SetNameActivity activity;
	private final Button button;

	SetNameTextWatcher(SetNameActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// A whitespace-only name still enables the button; the submit listener's trimmed check
		// rejects that case.
		if (charsequence.length() == 0)
			button.setEnabled(false);
		else
			button.setEnabled(true);
	}
}
