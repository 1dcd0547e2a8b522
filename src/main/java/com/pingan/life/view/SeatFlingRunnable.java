/*
 * Animates a SeatView fling: fling seeds a Scroller and posts this runnable, and each run applies
 * the Scroller's step as a damped scroll, reposting until the Scroller stops or both axes are at
 * their end.
 */
package com.pingan.life.view;

import android.util.Log;
import android.widget.Scroller;

final class SeatFlingRunnable implements Runnable {
    private int lastX;
    private int lastY;
    private EdgeState edgeState;
    
    final SeatView seatView;

	private final Scroller scroller;

	public SeatFlingRunnable(SeatView seatView) {
		this.seatView = seatView;
		scroller = new Scroller(seatView.getContext());
	}

	final void cancel() {
		seatView.removeCallbacks(this);
	}

	public final void fling(int velocityX, int velocityY) {
		// Negative velocities start at Integer.MAX_VALUE so the fling has room to move down within
		// 0..MAX.
		lastX = velocityX < 0 ? Integer.MAX_VALUE : 0;
		lastY = velocityY < 0 ? Integer.MAX_VALUE : 0;
		scroller.fling(lastX, lastY, velocityX, velocityY, 0, Integer.MAX_VALUE, 0,
				Integer.MAX_VALUE);
		edgeState = EdgeState.NORMAL;
		seatView.post(this);
	}

	@Override
	public final void run() {

		Scroller scroller = this.scroller;
		final boolean scrollStillGoing = scroller.computeScrollOffset();
		final int currentY = scroller.getCurrY();
		// Each step is clamped to one pixel less than the view height: with height 800, a delta of
		// 1200 becomes 799.
		int delta = lastY - currentY;
		int deltaY =  delta>0?
			Math.min(seatView.getHeight() - 1, delta):Math.max(-(seatView.getHeight() - 1), delta);
		
		final int currentX = scroller.getCurrX();
		// While a last value is still MAX_VALUE its delta is zero, so the first frame of a
		// negative fling does not jump.
		int deltaX = (lastX == Integer.MAX_VALUE) ? 0 : lastX - currentX;
		deltaY = (lastY == Integer.MAX_VALUE) ? 0 : deltaY;
		
		Log.e(seatView.TAG, "-deltaX:"+deltaX);
		Log.e(seatView.TAG, "-deltaY:"+deltaY);
		
		edgeState = SeatView.scrollDamped(seatView, -deltaX, -deltaY, edgeState);
		if (scrollStillGoing && edgeState != EdgeState.BOTH_AT_END) {
			seatView.invalidate();
			lastX = currentX;
			lastY = currentY;
			seatView.post(this);
		} else {
			cancel();
		}
	}
}
