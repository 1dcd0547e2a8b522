/*
 * Receives the value string from a ValuesDoublePickerCityDialog and writes it unchanged into the
 * TextView given at construction; the callback uses only that view.
 */
package com.pingan.life.activity.xiuqiu;

import android.widget.TextView;

import com.pingan.life.xiuqiu.ValuesDoublePickerCityDialog;

final class DoublePickerCityTextListener implements ValuesDoublePickerCityDialog.OnValuesDoublePickerCityListener {
	DoublePickerCityTextListener(ThrowOneXiuqiuActivity activity, TextView textView) {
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
