/*
 * Stops the surrounding scroll view from taking touches while the seat view is being touched, and
 * lets it take them again when that touch ends.
 */
package com.pingan.life.activity.movie;

import com.pingan.life.view.SeatView.OnViewTouchListener;

final class SeatViewTouchListener implements OnViewTouchListener {

	final SelectSeatActivity activity;

	SeatViewTouchListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTouchFinish() {
		activity.scrollView.setTouchable(true);
	}

	@Override
	public final void onTouchStart() {
		activity.scrollView.setTouchable(false);
	}

}
