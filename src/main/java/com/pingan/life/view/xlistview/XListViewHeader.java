/*
 * A header row whose visible part is a container with a directly set layout height. That height
 * starts at 0, so nothing shows until the list grows it. setState only swaps the hint text and
 * records the state, which XListView reads on release. The time line changes only through setTime.
 */
package com.pingan.life.view.xlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.life.R;

/**
 * 下拉刷新头：提示文字与上次刷新时间，可见高度由 setVisibleHeight 控制
 */
public class XListViewHeader extends LinearLayout {
	/**
	 * States in gesture order: normal, ready to release, refreshing.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private final View mContainer;
	private final View mContent;
	private final TextView mHintView;
	private final TextView mTimeView;
	/**
	 * Any int not equal to READY or REFRESHING is displayed with the normal hint.
	 */
	private int mState = STATE_NORMAL;

	public XListViewHeader(Context context) {
		super(context);
		mContainer = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		// A height of 0 means the header takes no space until setVisibleHeight grows it.
		addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		mContent = mContainer.findViewById(R.id.xlistview_header_content);
		mHintView = (TextView) mContainer.findViewById(R.id.xlistview_header_hint_textview);
		mTimeView = (TextView) mContainer.findViewById(R.id.xlistview_header_time);
	}

	public void setState(int state) {
		if (state == STATE_READY) {
			mHintView.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_REFRESHING) {
			mHintView.setText(R.string.xlistview_header_hint_loading);
		} else {
			mHintView.setText(R.string.xlistview_header_hint_normal);
		}
		mState = state;
	}

	public int getState() {
		return mState;
	}

	public void setVisibleHeight(int height) {
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		// Negative heights, which come from pulling back up, are clamped to 0. Setting the layout
		// params makes the view lay itself out again.
		lp.height = Math.max(0, height);
		mContainer.setLayoutParams(lp);
	}

	public int getVisibleHeight() {
		// Returns the requested layout height, not the measured one, so the last setVisibleHeight
		// is reflected at once.
		return mContainer.getLayoutParams().height;
	}

	/** 内容区的高度，下拉超过它即可刷新 */
	public int getContentHeight() {
		// This is the measured height, so it is 0 until the content has been laid out.
		return mContent.getHeight();
	}

	public void setTime(String time) {
		// The last-time label resource is placed before the given text.
		mTimeView.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
	}

	public void setHintTextColor(int color) {
		mHintView.setTextColor(color);
	}

	public void setTimeTextColor(int color) {
		mTimeView.setTextColor(color);
	}
}
