/*
 * Clears all seat choices on click. It empties selectedSeats, resets each SELECTED seat in the
 * seat view to NORMAL, and updates the price and seat summary.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.bean.SeatsBean.Seat;
import com.pingan.life.bean.SeatsBean.Seat.State;

import java.util.List;

final class SelectSeatClearClickListener implements OnClickListener {

	final SelectSeatActivity activity;

	SelectSeatClearClickListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectedSeats.clear();
		List<Seat> seats = activity.seatView.getData();
		if (seats != null) {
			for (Seat s : seats) {
				if (s.getState() == State.SELECTED)
					s.setState(State.NORMAL);
			}
		}
		// The redraw comes after the state change so cleared seats stop showing as selected.
		activity.seatView.invalidate();
		activity.updateTotalPriceAndSeat();
	}

}
