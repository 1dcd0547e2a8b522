/*
 * Finishes WanDaSelectSeatActivity when the bound view is clicked and closes that screen.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class WanDaSelectSeatCloseClickListener implements OnClickListener {

	final WanDaSelectSeatActivity activity;

	WanDaSelectSeatCloseClickListener(WanDaSelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
