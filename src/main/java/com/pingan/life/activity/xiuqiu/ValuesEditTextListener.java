/*
 * Receives the value chosen in a ValuesEditDialog and writes it straight into the TextView given
 * at construction, replacing its previous text.
 */
package com.pingan.life.activity.xiuqiu;

import android.widget.TextView;

import com.pingan.life.xiuqiu.ValuesEditDialog;

final class ValuesEditTextListener implements ValuesEditDialog.OnValuesEditListener {
	ValuesEditTextListener(final MyXiuQiuIntroductionEditActivity activity,
			final TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	public void onEditValues(final String values) {
		textView.setText(values);
	}

	final MyXiuQiuIntroductionEditActivity activity;
	private final TextView textView;
}
