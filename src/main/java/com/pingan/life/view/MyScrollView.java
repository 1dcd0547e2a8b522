/*
 * ScrollView whose touch handling can be switched off: while touchable is false it neither
 * intercepts nor consumes touch events. While it is on, it delegates to ScrollView and turns any
 * exception thrown there into false.
 */
package com.pingan.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可禁止触摸事件拦截与消耗的scrollview
 */
public class MyScrollView extends ScrollView {
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context) {
		super(context);
	}

	/**
	 * Starts true, so the view acts as a normal ScrollView until setTouchable(false) is called.
	 */
	private boolean touchable = true;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchable) {
			try {
				return super.onInterceptTouchEvent(ev);
			} catch (Exception e) {
				return false;
			}
		} else
			return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchable) {
			try {
				return super.onTouchEvent(ev);
			} catch (Exception e) {
				return false;
			}
		} else
			return false;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

}
