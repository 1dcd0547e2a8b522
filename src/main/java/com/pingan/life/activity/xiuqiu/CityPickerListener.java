/*
 * Puts the string picked in the two-column city picker dialog into the TextView given at
 * construction; the activity reference is kept, but only the view is touched.
 */
package com.pingan.life.activity.xiuqiu;

import android.widget.TextView;

import com.pingan.life.xiuqiu.ValuesDoublePickerCityDialog;

final class CityPickerListener implements ValuesDoublePickerCityDialog.OnValuesDoublePickerCityListener
{
	final MyXiuQiuIntroductionEditActivity activity;
	private final TextView view;

	CityPickerListener(final MyXiuQiuIntroductionEditActivity activity, final TextView view)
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
