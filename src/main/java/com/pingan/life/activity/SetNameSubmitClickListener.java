/*
 * Submits the name typed in SetNameActivity, or shows a short toast when the name is empty or
 * consists only of whitespace.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;

final class SetNameSubmitClickListener implements View.OnClickListener {

	final SetNameActivity activity;

	SetNameSubmitClickListener(SetNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The emptiness check uses the trimmed text, but updateName receives the text untrimmed,
		// so " abc " is sent with its spaces.
		if (activity.nameInput.getText().toString().trim().length() == 0)
			Toast.makeText(activity, R.string.update_name_not_null, Toast.LENGTH_SHORT).show();
		else
			activity.updateName((new StringBuilder()).append(activity.nameInput.getText()).toString());
	}
}
