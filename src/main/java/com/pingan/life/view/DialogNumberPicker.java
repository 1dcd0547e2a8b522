/*
 * A NumberPicker that restyles each child view as it is added: every addView overload calls the
 * superclass first, then updateView. updateView gives buttons the white color resource as
 * background and gives edit fields 16sp red text.
 */
package com.pingan.life.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

import com.pingan.life.R;

/**
 * 弹出框的NumberPicker
 *
 */
public class DialogNumberPicker extends NumberPicker {

	public DialogNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	@Override
	public void addView(View child) {
		super.addView(child);
		updateView(child);
	}

	@Override
	public void addView(View child, int index,  android.view.ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		updateView(child);
	}

	@Override
	public void addView(View child, android.view.ViewGroup.LayoutParams params) {
		super.addView(child, params);
		updateView(child);
	}

	/**
	 * Views that are neither Button nor EditText are left unchanged.
	 */
	@SuppressLint("ResourceAsColor")
	public void updateView(View view) {
		if(view instanceof android.widget.Button){
			((android.widget.Button)view).setBackgroundColor(getResources().getColor(R.color.white));
		}
		if(view instanceof android.widget.EditText){
			((android.widget.EditText)view).setTextSize(16);
			((android.widget.EditText)view).setTextColor(0xffff0000);
		}
	}

}
