package com.pingan.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ATMBranchSearchTextWatcher implements TextWatcher {
	final ATMBranchActivity activity;
	ATMBranchSearchTextWatcher(ATMBranchActivity paramATMBranchActivity) {
		activity = paramATMBranchActivity;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		// The clear button shows only while the field holds text, so it never offers to clear an
		// empty field.
		if (paramEditable.toString().length() != 0)
			activity.clearButton.setVisibility(View.VISIBLE);
		else
			activity.clearButton.setVisibility(View.GONE);
	}

	/**
	 * Only the final text matters, so the other two callbacks stay empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}
}
