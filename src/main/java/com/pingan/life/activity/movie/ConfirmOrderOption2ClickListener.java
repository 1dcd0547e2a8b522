/*
 * Selects the second payment button and deselects the first, so after the click only the second
 * pay option shows as selected.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmOrderOption2ClickListener implements OnClickListener {

	final ConfirmOrderActivity activity;

	ConfirmOrderOption2ClickListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.firstPayButton.setSelected(false);
		activity.secondPayButton.setSelected(true);
	}

}
