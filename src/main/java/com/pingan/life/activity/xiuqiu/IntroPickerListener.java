/*
 * Copies the value chosen in a single-column ValuesPickerDialog into the TextView given at
 * construction, so each picker field needs its own listener instance.
 */
package com.pingan.life.activity.xiuqiu;

import android.widget.TextView;

import com.pingan.life.xiuqiu.ValuesPickerDialog;

final class IntroPickerListener implements ValuesPickerDialog.OnValuesPickerListener
{
	final MyXiuQiuIntroductionEditActivity activity;
	private final TextView view;

	IntroPickerListener(final MyXiuQiuIntroductionEditActivity activity, final TextView view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onPickerValues(final String s)
	{
		view.setText(s);
	}
}
