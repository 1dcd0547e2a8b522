/*
 * Ends phone entry when the numeric keyboard's done key is pressed. The confirm button returns,
 * and the field loses its input background and cursor. The raw text is saved as the activity's
 * phoneNumber, and the field then shows Utils.getEncyptPhoneNumber of that text.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.widget.Toast;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.Utils;
import com.pingan.life.view.NumericKeyboard.OnKeyClickListener;

final class PhoneKeyboardKeyListener implements OnKeyClickListener {
	final SelectSeatActivity activity;

	PhoneKeyboardKeyListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBack() {
	}

	@Override
	public final void onDone() {
		activity.confirmButton.setVisibility(View.VISIBLE);
		activity.phoneInput.setBackgroundDrawable(null);
		activity.phoneInput.setPadding(LifeApplication.dip2Px(12),
		        LifeApplication.dip2Px(0), LifeApplication.dip2Px(12),
		        LifeApplication.dip2Px(0));
		activity.phoneInput.setCursorVisible(false);
		String content = activity.phoneInput.getText().toString();

		// The text is saved before it is checked, so an invalid number is still stored and only a
		// toast warns about it.
		activity.phoneNumber = content;
		// 检测手机号码
		if (!Utils.isValidPhoneNumber(content)) {
			Toast.makeText(activity, R.string.wrong_phone_number,
			        Toast.LENGTH_SHORT).show();
		}

		activity.phoneInput.setText(Utils.getEncyptPhoneNumber(content));
	}
}
