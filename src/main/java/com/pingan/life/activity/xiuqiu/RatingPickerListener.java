/*
 * Sets a picker's value string as a RatingBar's rating; the string must parse as a float, so "3.5"
 * sets 3.5 and non-numeric text throws NumberFormatException.
 */
package com.pingan.life.activity.xiuqiu;

import android.widget.RatingBar;

import com.pingan.life.xiuqiu.ValuesPickerDialog;

final class RatingPickerListener implements ValuesPickerDialog.OnValuesPickerListener {
	RatingPickerListener(ThrowOneXiuqiuActivity activity, RatingBar ratingBar) {
		this.activity = activity;
		this.ratingBar = ratingBar;
	}

	final ThrowOneXiuqiuActivity activity;

	private final RatingBar ratingBar;
	
	@Override
	public final void onPickerValues(String values) {
		ratingBar.setRating(Float.parseFloat(values));
	}
}
