/*
 * Finishes ConfirmOrderActivity when the bound view is clicked, so the screen beneath it on the
 * back stack shows again.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmOrderCloseClickListener implements OnClickListener {
	final ConfirmOrderActivity activity;

	ConfirmOrderCloseClickListener(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
