/*
 * Touch handler that binds the activity's numeric keyboard to the touched text field and shows it.
 * The password field gets the password layout and every other field gets the common layout. The
 * view must be an EditText for the casts to hold.
 */
package com.pingan.life.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pingan.life.R;
import com.pingan.life.view.NumericKeyboard;

final class BindCardTouchListener implements View.OnTouchListener {

	final BindCardActivity activity;
	BindCardTouchListener(final BindCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent arg1) {
		
		// Show the keyboard when hidden or when it is bound to another field
		if (activity.keyboard.isShown() == false
				|| (activity.keyboard.getBindTextView() != null
						&& activity.keyboard.getBindTextView().getId() != v
								.getId())) {

			if (v.getId() == R.id.edittext_password) {
				activity.keyboard.setBindTextView((EditText) v,
						NumericKeyboard.KeyboardType.PASSWORD);
			} else {
				activity.keyboard.setBindTextView((EditText) v,
						NumericKeyboard.KeyboardType.COMMON);
			}
			activity.keyboard.setVisibility(View.VISIBLE);

		}
		// Returning false leaves the touch unconsumed, so the field still receives it and can take
		// focus.
		return false;
	}
}
