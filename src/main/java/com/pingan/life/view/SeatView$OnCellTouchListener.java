package com.pingan.life.view;

/**
 * Receives the seat cell a touch selected.
 */
public interface SeatView$OnCellTouchListener {
	public void onTouch(ImageCell cell);
}
