/*
 * A ListView with a pull-down header row and a clickable footer row. Dragging down on the first
 * row grows the header by a damped amount. Releasing it above headerViewHeight enters the
 * refreshing state and calls onHeaderTriggerd, and the view stays in that state until the owner
 * calls headerFinished. A footer tap, when the footer is enabled and not loading, switches it to
 * loading and calls onFooterTriggerd; footerFinished resets it.
 */
package com.pingan.life.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 支持下拉刷新（头部）与点击加载更多（尾部）的列表，结果通过 Callback 通知。
 */
public class XListView extends ListView {
	/** 下拉距离与头部增高的比例 */
	private final static float OFFSET_RADIO = 1.8f;

	/**
	 * Package-private, so other classes in this package can reach the header.
	 */
	XListViewHeader headerView;
	/**
	 * The height a pull must exceed to reach the ready state, and also the height the header is
	 * held at during a refresh.
	 */
	int headerViewHeight;
	private final XListViewFooter footerView;
	private Callback callback;
	private boolean headerEnabled = true;
	private boolean footerEnabled = false;
	private boolean refreshing = false;
	/**
	 * The raw Y of the previous touch event. It is reset to -1 on any action other than down or
	 * move.
	 */
	private float lastY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		headerView = new XListViewHeader(context);
		headerView.setState(XListViewHeader.STATE_NORMAL);
		// Added before any adapter and marked not selectable, so it is the first row and cannot be
		// clicked.
		addHeaderView(headerView, null, false);
		footerView = new XListViewFooter(context);
		footerView.setOnClickListener(new XListViewClickListener(this));
		footerView.hide();
		addFooterView(footerView, null, false);
		getViewTreeObserver().addOnGlobalLayoutListener(new ContentHeightListener(this));
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/** 是否允许下拉刷新 */
	public void showHeader(boolean show) {
		headerEnabled = show;
		if (!show) {
			// Disabling also collapses a partly pulled header. After that, onTouchEvent passes
			// every event straight to ListView.
			headerView.setVisibleHeight(0);
		}
	}

	/** 是否显示“加载更多” */
	public void showFooter(boolean show) {
		footerEnabled = show;
		if (show) {
			// Showing the footer also resets it to normal, which clears a footer left in the
			// loading state.
			footerView.show();
			footerView.setState(XListViewFooter.STATE_NORMAL);
		} else {
			footerView.hide();
		}
	}

	/** 刷新结束，成功时更新刷新时间 */
	public void headerFinished(boolean success) {
		if (success) {
			// Formats the time as two-digit month and day followed by 24-hour time. A failed
			// refresh keeps the previous time.
			headerView.setTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
		}
		// The flag is cleared before posting, so a new pull is no longer blocked while the header
		// collapses.
		refreshing = false;
		post(new XListViewUpdateTask(this));
	}

	/** 加载更多结束 */
	public void footerFinished() {
		// Lets the next footer tap start another load.
		footerView.setState(XListViewFooter.STATE_NORMAL);
	}

	public void setHintTextColor(int color) {
		headerView.setHintTextColor(color);
		footerView.setHintTextColor(color);
	}

	public void setTimeTextColor(int color) {
		headerView.setTimeTextColor(color);
	}

	/** 点击尾部：加载更多 */
	void handleClick() {
		// Taps while disabled or while loading are ignored, so onFooterTriggerd fires once per
		// load until footerFinished.
		if (footerEnabled && !footerView.isLoading()) {
			footerView.setState(XListViewFooter.STATE_LOADING);
			if (callback != null) {
				callback.onFooterTriggerd();
			}
		}
	}

	/** 收起头部 */
	void runUpdate() {
		// Resets the hint to normal and hides the header completely.
		headerView.setState(XListViewHeader.STATE_NORMAL);
		headerView.setVisibleHeight(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With pull-down disabled, the list behaves as a plain ListView.
		if (!headerEnabled) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Finger movement since the previous event; positive means downward.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header grows only when no refresh is running and the first item is visible. Once
			// the header is partly open, upward moves also count, so the user can push it back.
			if (!refreshing && getFirstVisiblePosition() == 0
					&& (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
				// The drag is damped by OFFSET_RADIO: a 90 px drag adds 90 / 1.8 = 50 px.
				// setVisibleHeight stops shrinking at 0.
				headerView.setVisibleHeight(headerView.getVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
				headerView.setState(headerView.getVisibleHeight() > headerViewHeight ? XListViewHeader.STATE_READY
						: XListViewHeader.STATE_NORMAL);
				// Keeps the list pinned to its first row while the header changes height.
				setSelection(0);
			}
			break;
		default:
			// Up, cancel and any other action end the gesture.
			lastY = -1;
			// A release in the ready state starts a single refresh. The refreshing flag blocks
			// another one until headerFinished.
			if (!refreshing && headerView.getState() == XListViewHeader.STATE_READY) {
				refreshing = true;
				headerView.setState(XListViewHeader.STATE_REFRESHING);
				headerView.setVisibleHeight(headerViewHeight);
				if (callback != null) {
					callback.onHeaderTriggerd();
				}
			} else if (!refreshing) {
				// A release below the threshold collapses the header. During a refresh, the header
				// is left at its held height.
				headerView.setVisibleHeight(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public interface Callback {
		/** 下拉刷新 */
		void onHeaderTriggerd();

		/** 加载更多 */
		void onFooterTriggerd();
	}
}
