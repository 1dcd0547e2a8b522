/*
 * ViewPager whose touch paging can be disabled with setTouchable(false). While disabled it returns
 * false from both intercept and touch handling, leaving events to its children.
 */
package com.pingan.life.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewPager(Context context) {
		super(context);
	}

	/**
	 * Defaults to true, giving standard ViewPager behaviour.
	 */
	private boolean touchable = true;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchable)
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchable)
			return super.onTouchEvent(ev);
		else
			return false;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

}
