/*
 * Receives the value string from a ValuesDoublePickerDialog and sets it as-is on the TextView
 * given at construction; the callback touches only that view.
 */
package com.pingan.life.activity.xiuqiu;

import android.widget.TextView;

import com.pingan.life.xiuqiu.ValuesDoublePickerDialog;

final class DoublePickerTextListener implements ValuesDoublePickerDialog.OnValuesDoublePickerListener {
	DoublePickerTextListener(ThrowOneXiuqiuActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	final ThrowOneXiuqiuActivity activity;

	private final TextView textView;
	
	@Override
	public final void onPickerValues(String values) {
		textView.setText(values);
	}
}
