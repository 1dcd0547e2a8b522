/*
 * A TextCell for one calendar day whose text id doubles as its day of month, given a fixed color.
 */
package com.pingan.life.view;

import android.graphics.Rect;

public class DateCell extends TextCell{
	protected int dayOfMonth = 1;

	public DateCell(int textId, Rect bound, float textHeight) {
		super(textId, bound, textHeight);
		this.dayOfMonth = textId;
		setColor(0xFF333333);
	}
	
	public int getDayOfMonth(){
		return dayOfMonth;
	}
	
}
