/*
 * Shows a list of strings on a single-column NumberPicker in an AlertDialog. When the confirm
 * button is pressed, it passes the string under the wheel to the registered listener.
 * setShowValues must run first, because onClick reads the picker's displayed labels.
 */
package com.pingan.life.xiuqiu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.pingan.life.R;
import com.pingan.life.view.DialogNumberPicker;

import java.util.List;

/**
 * 单列滚轮选择框（API 11及以上），确定后把选中的值交给OnValuesPickerListener
 */
public class ValuesPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private final NumberPicker picker;
	private ValuesPickerDialog.OnValuesPickerListener pickerListener;

	/**
	 * @param holo true 时用Holo Light主题
	 */
	public ValuesPickerDialog(Context context, Boolean holo) {
		// A null holo fails here on unboxing; true picks THEME_HOLO_LIGHT and false picks
		// THEME_TRADITIONAL.
		super(context, holo ? THEME_HOLO_LIGHT : THEME_TRADITIONAL);
		picker = new DialogNumberPicker(context, null);
		// Blocking descendant focus keeps the picker's inner text field from taking focus, so the
		// value changes by scrolling rather than typing.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		setView(picker);
		setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), this);
		// The cast picks the listener overload over the Message one; with no listener the cancel
		// button only closes the dialog.
		setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	public void setTitleText(String titleText) {
		setTitle(titleText);
	}

	public void setShowValues(List<String> values) {
		// Old labels are cleared first because the range may grow past a shorter previous array,
		// e.g. 3 old labels against a new max of 4. An empty list sets max to -1, which
		// NumberPicker rejects.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(values.size() - 1);
		picker.setDisplayedValues(values.toArray(new String[values.size()]));
		// This is set last, because setMinValue and setMaxValue recompute wrapping.
		picker.setWrapSelectorWheel(false);
	}

	public void setOnValuesPickerListener(ValuesPickerDialog.OnValuesPickerListener pickerListener) {
		this.pickerListener = pickerListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (pickerListener != null) {
			// getValue equals the array index since the minimum is 0, so value 2 returns the third
			// string.
			pickerListener.onPickerValues(picker.getDisplayedValues()[picker.getValue()]);
		}
	}

	public interface OnValuesPickerListener {
		public void onPickerValues(String values);
	}
}
