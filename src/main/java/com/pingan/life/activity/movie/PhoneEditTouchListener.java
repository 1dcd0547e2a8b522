/*
 * Brings up the numeric keyboard for a touched phone field, but only while the confirm button is
 * invisible, which is the sign that entry has started.
 */
package com.pingan.life.activity.movie;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.pingan.life.view.NumericKeyboard;

final class PhoneEditTouchListener implements OnTouchListener {

	final SelectSeatActivity activity;

	PhoneEditTouchListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 弹出数字键盘
		if (activity.confirmButton.getVisibility() == View.INVISIBLE) {
			// If the keyboard is already shown and bound to a field with a different id, it is
			// rebound to this field. If it is bound to this field or to nothing, it is left as it
			// is.
			if (activity.keyboard.isShown()) {
				if (activity.keyboard.getBindTextView() != null
				        && activity.keyboard.getBindTextView().getId() != v
				                .getId()) {
					activity.keyboard.setBindTextView((EditText) v,
					        NumericKeyboard.KeyboardType.COMMON);
					activity.keyboard.setVisibility(View.VISIBLE);
				}
			} else {
				activity.keyboard.setBindTextView((EditText) v,
				        NumericKeyboard.KeyboardType.COMMON);
				activity.keyboard.setVisibility(View.VISIBLE);
			}
		}
		// Returning false lets the EditText handle the touch as usual.
		return false;
	}
}
