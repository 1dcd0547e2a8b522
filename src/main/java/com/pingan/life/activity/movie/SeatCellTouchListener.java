/*
 * Toggles a touched seat cell and redraws the seat view. It then rebuilds SelectSeatActivity's
 * selectedSeats from scratch by scanning every seat for the SELECTED state, and updates the price
 * and seat summary.
 */
package com.pingan.life.activity.movie;

import com.pingan.life.bean.SeatsBean.Seat;
import com.pingan.life.bean.SeatsBean.Seat.State;
import com.pingan.life.view.ImageCell;
import com.pingan.life.view.SeatView.OnCellTouchListener;

import java.util.List;

final class SeatCellTouchListener implements OnCellTouchListener {

	final SelectSeatActivity activity;

	SeatCellTouchListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTouch(ImageCell cell) {
		cell.onClick();
		activity.seatView.invalidate();
		List<Seat> seats = activity.seatView.getData();
		activity.selectedSeats.clear();
		// A null data list leaves selectedSeats empty.
		if (seats != null) {
			for (Seat s : seats) {
				if (s.getState() == State.SELECTED) {
					activity.selectedSeats.add(s);
				}
			}
		}
		activity.updateTotalPriceAndSeat();
	}
}
