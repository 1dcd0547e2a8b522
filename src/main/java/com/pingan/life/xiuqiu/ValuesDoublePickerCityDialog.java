/*
 * Two pickers side by side: choosing a group in the left one refills the right one with that
 * group's cities through showCities. Call setShowValues before showing the dialog, because the
 * pickers get their ranges only there and showCities depends on the tabs and cities it stores. On
 * confirm, only the city shown by the right picker is passed to the listener, never the group
 * name. Cancel has no listener.
 */
package com.pingan.life.xiuqiu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.pingan.life.R;
import com.pingan.life.view.DialogNumberPicker;

import java.util.Map;

/**
 * 城市选择框：左列为分组（热门、A-G…），右列为该组的城市；确定后只交出城市名
 */
public class ValuesDoublePickerCityDialog extends AlertDialog implements DialogInterface.OnClickListener,
		NumberPicker.OnValueChangeListener {

	private final NumberPicker tabPicker;
	private final NumberPicker cityPicker;
	private String[] tabs;
	private Map<String, String[]> cities;
	private ValuesDoublePickerCityDialog.OnValuesDoublePickerCityListener pickerListener;

	/**
	 * @param holo true 时用Holo Light主题
	 */
	public ValuesDoublePickerCityDialog(Context context, Boolean holo) {
		super(context, holo ? THEME_HOLO_LIGHT : THEME_TRADITIONAL);
		tabPicker = new DialogNumberPicker(context, null);
		cityPicker = new DialogNumberPicker(context, null);
		// Blocking descendant focus stops each picker's inner text field from being focused for
		// typing.
		tabPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		cityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		// Only the left picker is watched. The right picker's value is read just once, on confirm.
		tabPicker.setOnValueChangedListener(this);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// Zero width with weight 1 splits the row evenly between the two pickers.
		layout.addView(tabPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		setView(layout);
		setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), this);
		setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	public void setTitleText(String titleText) {
		setTitle(titleText);
	}

	/**
	 * @param tabs 分组名，按显示顺序
	 * @param cities 分组名 → 该组城市
	 */
	public void setShowValues(String[] tabs, Map<String, String[]> cities) {
		this.tabs = tabs;
		this.cities = cities;
		// The old labels are cleared before the range changes, so no step of the change indexes an
		// array that is too short.
		tabPicker.setDisplayedValues(null);
		tabPicker.setMinValue(0);
		// An empty tabs array gives a maximum of -1, which NumberPicker rejects.
		tabPicker.setMaxValue(tabs.length - 1);
		tabPicker.setDisplayedValues(tabs);
		tabPicker.setValue(0);
		showCities(0);
	}

	private void showCities(int tab) {
		// Every tab name must be a key in cities with a non-empty array. A missing key makes names
		// null and throws here.
		String[] names = cities.get(tabs[tab]);
		cityPicker.setDisplayedValues(null);
		cityPicker.setMinValue(0);
		cityPicker.setMaxValue(names.length - 1);
		cityPicker.setDisplayedValues(names);
		// Switching groups restarts the right picker at the group's first city.
		cityPicker.setValue(0);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// newVal is an index into tabs, because the left picker's range is 0 to tabs.length - 1.
		showCities(newVal);
	}

	public void setOnValuesDoublePickerCityListener(
			ValuesDoublePickerCityDialog.OnValuesDoublePickerCityListener pickerListener) {
		this.pickerListener = pickerListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (pickerListener != null) {
			// Example: with the left picker on the second group and the right picker at value 2,
			// the third city of that group is passed on.
			pickerListener.onPickerValues(cityPicker.getDisplayedValues()[cityPicker.getValue()]);
		}
	}

	public interface OnValuesDoublePickerCityListener {
		public void onPickerValues(String values);
	}
}
