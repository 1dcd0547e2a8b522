/*
 * Click handler that flips the agreement checkbox, using its selected state rather than a checked
 * state.
 */
package com.pingan.life.activity;

import android.view.View;

final class BindCardToggleListener implements View.OnClickListener {

	final BindCardActivity activity;

	BindCardToggleListener(final BindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.agreementCheckBox.setSelected(!activity.agreementCheckBox.isSelected());
	}
}
