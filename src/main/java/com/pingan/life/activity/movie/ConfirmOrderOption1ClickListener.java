/*
 * Selects the first payment button and deselects the second, so after the click only the first pay
 * option shows as selected.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmOrderOption1ClickListener implements OnClickListener {

	final ConfirmOrderActivity activity;

	ConfirmOrderOption1ClickListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.firstPayButton.setSelected(true);
		activity.secondPayButton.setSelected(false);
	}

}
