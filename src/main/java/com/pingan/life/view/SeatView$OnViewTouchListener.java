package com.pingan.life.view;

/**
 * Told when a touch gesture on the seat map starts and finishes.
 */
public interface SeatView$OnViewTouchListener {
	public void onTouchStart();

	public void onTouchFinish();
}
