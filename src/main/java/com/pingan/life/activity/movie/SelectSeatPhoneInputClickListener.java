/*
 * Starts phone entry on SelectSeatActivity. It hides the confirm button, clears the field,
 * restores the field's input background and cursor, and opens the numeric keyboard bound to the
 * field. The hidden confirm button is what PhoneEditTouchListener checks, and
 * PhoneKeyboardKeyListener.onDone shows it again and drops the background and cursor.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.view.NumericKeyboard;

final class SelectSeatPhoneInputClickListener implements OnClickListener {
	final SelectSeatActivity activity;

	SelectSeatPhoneInputClickListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmButton.setVisibility(View.INVISIBLE);
		activity.phoneInput.getText().clear();
		activity.phoneInput
		        .setBackgroundResource(R.drawable.input_phone_edit_bg);
		// Padding is set again after the background, since a background resource can replace a
		// view's padding: 12 dp left and right, 0 top and bottom.
		activity.phoneInput.setPadding(LifeApplication.dip2Px(12),
		        LifeApplication.dip2Px(0), LifeApplication.dip2Px(12),
		        LifeApplication.dip2Px(0));
		activity.phoneInput.setCursorVisible(true);
		// Puts the cursor at the end of the text, which is now empty.
		activity.phoneInput
		        .setSelection(activity.phoneInput.getText().length());
		// 弹出数字键盘
		if (activity.keyboard.isShown()) {
			if (activity.keyboard.getBindTextView() != null
			        && activity.keyboard.getBindTextView().getId() != v.getId()) {
				activity.keyboard.setBindTextView(
				        activity.phoneInput,
				                NumericKeyboard.KeyboardType.COMMON);
				activity.keyboard.setVisibility(View.VISIBLE);
			}
		} else {
			activity.keyboard.setBindTextView(activity.phoneInput,
			        NumericKeyboard.KeyboardType.COMMON);
			activity.keyboard.setVisibility(View.VISIBLE);
		}
	}
}
