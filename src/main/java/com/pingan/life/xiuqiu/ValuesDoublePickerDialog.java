/*
 * Two number pickers over the same range, side by side. setShowValues sets both ranges and starts
 * each picker at one end. On confirm, the two values are put in order, so the pickers may cross.
 * The listener receives the range as an age string.
 */
package com.pingan.life.xiuqiu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.pingan.life.R;
import com.pingan.life.view.DialogNumberPicker;

/**
 * 年龄范围选择框（两列：起始、结束），确定后交出形如"18岁至22岁"的字符串
 */
public class ValuesDoublePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private final NumberPicker fromPicker;
	private final NumberPicker toPicker;
	private ValuesDoublePickerDialog.OnValuesDoublePickerListener pickerListener;

	/**
	 * @param holo true 时用Holo Light主题
	 */
	public ValuesDoublePickerDialog(Context context, Boolean holo) {
		super(context, holo ? THEME_HOLO_LIGHT : THEME_TRADITIONAL);
		fromPicker = new DialogNumberPicker(context, null);
		toPicker = new DialogNumberPicker(context, null);
		// Blocking descendant focus stops each picker's text field from being focused for typing.
		fromPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		toPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// Zero width with weight 1 gives each picker half of the row.
		layout.addView(fromPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(toPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		setView(layout);
		setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), this);
		// The negative button has no listener, so it only closes the dialog.
		setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	public void setTitleText(String titleText) {
		setTitle(titleText);
	}

	/**
	 * 两列都可选min..max，初始为整个范围
	 */
	public void setShowValues(int min, int max) {
		// Example: setShowValues(18, 60) starts the left picker at 18 and the right picker at 60,
		// with both able to reach any value in between. min should not exceed max.
		fromPicker.setMinValue(min);
		fromPicker.setMaxValue(max);
		fromPicker.setValue(min);
		toPicker.setMinValue(min);
		toPicker.setMaxValue(max);
		toPicker.setValue(max);
	}

	public void setOnValuesDoublePickerListener(ValuesDoublePickerDialog.OnValuesDoublePickerListener pickerListener) {
		this.pickerListener = pickerListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Ordering the values lets the user pick the bounds in either column. For example, left 30
		// and right 22 give 22 to 30, reported as 22岁至30岁.
		int from = Math.min(fromPicker.getValue(), toPicker.getValue());
		int to = Math.max(fromPicker.getValue(), toPicker.getValue());
		if (pickerListener != null) {
			pickerListener.onPickerValues(from + "岁至" + to + "岁");
		}
	}

	public interface OnValuesDoublePickerListener {
		public void onPickerValues(String values);
	}
}
