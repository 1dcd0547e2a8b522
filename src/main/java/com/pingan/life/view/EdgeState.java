/*
 * Fling edge states; SeatFlingRunnable stops once it gets BOTH_AT_END.
 */
package com.pingan.life.view;

enum EdgeState {
	NORMAL, Y_AT_END, X_AT_END, BOTH_AT_END;

	@Override
	public final String toString() {
		return name();
	}
}
