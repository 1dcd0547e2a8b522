/*
 * Finishes SelectSeatActivity when the bound view is clicked and leaves the seat selection screen.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectSeatCloseClickListener implements OnClickListener {

	final SelectSeatActivity activity;

	SelectSeatCloseClickListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
