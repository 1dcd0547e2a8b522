/*
 * Handles taps on a SeatView: only a single tap up does anything, mapping the touch into the
 * matrix's untransformed space and reporting the first cell hit, or else the end of the touch.
 */
package com.pingan.life.view;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class SeatGestureListener implements GestureDetector.OnGestureListener {

	final SeatView seatView;

	SeatGestureListener(SeatView seatView) {
		this.seatView = seatView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		
		if(null != seatView.cellTouchListener){
			seatView.matrix.getValues(seatView.matrixValues);

			float scaleX = seatView.matrixValues[Matrix.MSCALE_X];
			float transX = seatView.matrixValues[Matrix.MTRANS_X];
			// Inverts the scale and translation entries of the view's matrix: scale 2 and
			// translation 100 map a touch at x 300 to content x 100.
			float blockX = (event.getX() - transX) / scaleX;

			float scaleY = seatView.matrixValues[Matrix.MSCALE_Y];
			float transY = seatView.matrixValues[Matrix.MTRANS_Y];
			float blockY = (event.getY() - transY) / scaleY;
			
			// A hit consumes the tap and skips onTouchFinish; with no hit, or no cell listener,
			// viewTouchListener is told the touch finished.
			for(ImageCell cell : seatView.cells){
				if(cell.hitTest((int)blockX, (int)blockY)){
					seatView.cellTouchListener.onTouch(cell);
					return true;
				}
			}
		}
		if(null != seatView.viewTouchListener){
			seatView.viewTouchListener.onTouchFinish();
		}
		return false;
	}

}
