package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.R;

final class BindCardClickListener implements View.OnClickListener {

	final BindCardActivity activity;

	BindCardClickListener(final BindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Only the submit button is handled; clicks from other views are ignored.
		switch (v.getId()) {

		case R.id.btnsubmit:
			// The bind request is sent only after the input passes checkInput.
			if (activity.checkInput()) {
				activity.requestBindCard();

			}
			break;
		}
	}
}
