/*
 * A list whose rows slide left to reveal a right-side menu. Moves are classified once per gesture
 * as horizontal or vertical; horizontal drags scroll the touched row, and on release the row
 * either opens to the menu width or slides back through SlideAnimHandler. Tapping off the open
 * menu, scrolling vertically or dragging another row hides the row that was open.
 */
package com.pingan.life.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pingan.life.R;
import com.pingan.life.view.xlistview.XListView;

/**
 * 可以左右滑动的ListView
 */
public class XiuQiuListView extends XListView {

	/**
	 * Read from the mode attribute, or 200 px when unset; it is both the open scroll offset and
	 * the width of the tap area that keeps the menu open.
	 */
	private int rightViewWidth;// 右侧菜单宽度
	/**
	 * 当前点击的ItemView
	 */
	private View currentItemView;
	/**
	 * Static, so it is shared by every instance; it holds the row touched before the current one,
	 * which is the row that hiddenRight closes.
	 */
	public static View mPreItemView;
	/**
	 * 标识变量 true-菜单正在显示 false-菜单被隐藏
	 */
	private boolean isRightShown;
	/**
	 * 手指按下的x坐标
	 */
	private float downX;
	/**
	 * 手指按下的y坐标
	 */
	private float downY;

	/**
	 * 滑动动画的动画时间
	 */
	private final int scrollDuration = 100;
	/**
	 * 动画时间内每次滑动的距离
	 */
	private final int scrollStep = 10;

	/**
	 * Null until a move passes 30 px, then fixed for the rest of the gesture: true for horizontal,
	 * false for vertical.
	 */
	private Boolean isHorizontalScroll;

	public XiuQiuListView(Context context) {
		this(context, null);
	}

	public XiuQiuListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XiuQiuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				new int[] { R.attr.mode });
		rightViewWidth = (int) typedArray.getDimension(0, 200);
		typedArray.recycle();
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	/**
	 * 隐藏右侧view
	 */
	public void hiddenRight(View itemView) {
		if (itemView != null) {
			SlideAnimHandler handler = new SlideAnimHandler(this);
			Message slideMsg = handler.obtainMessage();
			slideMsg.obj = itemView;
			slideMsg.arg1 = itemView.getScrollX();
			slideMsg.arg2 = 0;
			slideMsg.sendToTarget();
			isRightShown = false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isHorizontalScroll = null;
			downX = x;
			downY = y;
			int itemPos = this.pointToPosition((int) downX, (int) downY);
			if (itemPos >= 0) {
				View touchView = this.getChildAt(itemPos
						- this.getFirstVisiblePosition());
				mPreItemView = currentItemView;
				currentItemView = touchView;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float dx = x - downX;
			float dy = y - downY;
			// 判断是否满足滑动Item的条件
			if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5) {
				return true;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isRightShown) {
				if (mPreItemView == currentItemView) {
					// 判断是否是点击Item上的侧滑按钮
					if (!(x < getWidth() - rightViewWidth)) {
						break;
					}
				}
				hiddenRight(mPreItemView);
			}
			break;

		default:
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (currentItemView != null) {
				currentItemView.setPressed(false);
			}
			setPressed(false);
			refreshDrawableState();
			if (isRightShown && !(isHorizontalScroll != null && isHorizontalScroll
					&& mPreItemView == currentItemView)) {
				hiddenRight(mPreItemView);
			}
			if (isHorizontalScroll != null && isHorizontalScroll) {
				// Example: with menu width 200, a leftward release past 100 px slides the row open
				// to 200; a shorter one slides it back.
				if (downX - x > rightViewWidth / 2 && currentItemView != null) {
					View itemView = currentItemView;
					SlideAnimHandler handler = new SlideAnimHandler(this);
					Message slideMsg = handler.obtainMessage();
					slideMsg.obj = itemView;
					slideMsg.arg1 = itemView.getScrollX();
					slideMsg.arg2 = rightViewWidth;
					slideMsg.sendToTarget();
					isRightShown = true;
				} else {
					hiddenRight(currentItemView);
				}
				return true;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float dx = x - downX;
			float dy = y - downY;
			if (isHorizontalScroll == null) {
				// Example: dx 40 and dy 15 counts as horizontal; dx 20 and dy 40 stays undecided,
				// since 40 is not more than twice 20.
				if (Math.abs(dx) > 30 && Math.abs(dx) > 2 * Math.abs(dy)) {
					isHorizontalScroll = true;
				} else if (Math.abs(dy) > 30 && Math.abs(dy) > 2 * Math.abs(dx)) {
					isHorizontalScroll = false;
				} else {
					break;
				}
			}
			if (isHorizontalScroll) {
				if (isRightShown
						&& mPreItemView != currentItemView) {
					hiddenRight(mPreItemView);
				}
				if (isRightShown
						&& mPreItemView == currentItemView) {
					// On the open row the drag continues from the open offset: dragging right by
					// 50 gives dx of -150 and scrollTo 150.
					dx -= rightViewWidth;
				}
				if (dx < 0 && dx > -rightViewWidth && currentItemView != null) {
					currentItemView.scrollTo((int) (-dx), 0);
				}
				return true;
			}
			if (isRightShown) {
				hiddenRight(mPreItemView);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setRightViewWidth(int rightViewWidth) {
		this.rightViewWidth = rightViewWidth;
	}

}
