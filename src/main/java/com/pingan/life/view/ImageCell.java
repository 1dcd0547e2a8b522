/*
 * One seat in a seat-selection grid: it places the seat's cell from its graph row and column and
 * draws the normal, sold or selected bitmap centred in that cell according to the seat's state. On
 * click it toggles the seat between normal and selected. State lives in the Seat object passed in,
 * so changes made by onClick are visible to any other holder of that object.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.pingan.life.R;
import com.pingan.life.bean.SeatsBean.Seat;
import com.pingan.life.bean.SeatsBean.Seat.State;

/**
 * 功能概要：用户的选座类 </br>
 */
public class ImageCell {
	private Rect bound = null;
	private Bitmap normalBitmap;
	private Bitmap selectedBitmap;
	private Bitmap soldBitmap;
	private int halfBitmapWidth;
	private int halfBitmapHeight;

	private Seat seat;

	public ImageCell(Context context, Seat seatBean, int screenX, int screenY, int cellWidth,
			int cellHeight) {
		final BitmapDrawable normalDrawable = (BitmapDrawable) context.getResources().getDrawable(
				R.drawable.seat_normal);
		final BitmapDrawable selectedDrawable = (BitmapDrawable) context.getResources().getDrawable(
				R.drawable.seat_selected);
		final BitmapDrawable soldDrawable = (BitmapDrawable) context.getResources().getDrawable(
				R.drawable.seat_sold);
		normalBitmap = normalDrawable.getBitmap();
		selectedBitmap = selectedDrawable.getBitmap();
		soldBitmap = soldDrawable.getBitmap();

		// Rows and columns count from 1, so column 3 with cellWidth 40 and screenX 10 gives left
		// 90.
		final int cellLeft = ((seatBean.getGraphCol() - 1) * cellWidth + screenX);
		final int cellTop = ((seatBean.getGraphRow() - 1) * cellHeight + screenY);
		bound = new Rect(cellLeft, cellTop, cellLeft + cellWidth, cellTop + cellHeight);
		// Taken from the normal bitmap and used to centre all three.
		halfBitmapWidth = normalBitmap.getWidth() / 2;
		halfBitmapHeight = normalBitmap.getHeight() / 2;
		seat = seatBean;
	}

	protected void draw(Canvas canvas) {
		switch (seat.getState()) {
		case NORMAL:
			canvas.drawBitmap(normalBitmap, bound.centerX() - halfBitmapWidth, bound.centerY()
					- halfBitmapHeight, null);
			break;
		case SOLD:
			canvas.drawBitmap(soldBitmap, bound.centerX() - halfBitmapWidth, bound.centerY()
					- halfBitmapHeight, null);
			break;
		case SELECTED:
			canvas.drawBitmap(selectedBitmap, bound.centerX() - halfBitmapWidth, bound.centerY()
					- halfBitmapHeight, null);
			break;
		default:
			break;
		}
	}

	public Rect getBound() {
		return bound;
	}

	/**
	 * Bounds include the left and top edges but not the right and bottom.
	 */
	public boolean hitTest(int x, int y) {
		return bound.contains(x, y);
	}

	/**
	 * Sold seats and any other state stay unchanged.
	 */
	public void onClick() {
		State curState = seat.getState();
		switch (curState) {
		case NORMAL:
			seat.setState(State.SELECTED);
			break;
		case SELECTED:
			seat.setState(State.NORMAL);
			break;
		default:
			break;
		}
	}
}
