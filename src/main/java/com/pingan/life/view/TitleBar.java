/*
 * A RelativeLayout title bar with a fixed background and a centered white 22sp title; callers set
 * the title, add custom views, and can add a back icon that runs their click listener.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;

/**
 * 标题栏 ｛统一样式｝
 */
public class TitleBar extends RelativeLayout {

	private TextView titleView;

	public TitleBar(Context context) {
		super(context);
		// Every constructor runs initView, so views built in code and from XML get the same title
		// view.
		initView();
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		setBackgroundResource(R.drawable.title_bar_bg);
		titleView = new TextView(getContext());
		titleView.setTextSize(22);
		titleView.setTextColor(Color.WHITE);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(CENTER_IN_PARENT);
		// The title is the first child, so views added later are drawn above it where they
		// overlap.
		addView(titleView, layoutParams);
	}

	/**
	 * 自定义视图
	 */
	public void addCustomView(View view, LayoutParams params) {
		addView(view, params);
	}

	public String getTitleText() {
		return titleView.getText().toString();
	}

	public void setOnBackClickLister(OnClickListener listener) {
		// Each call creates and adds a new icon, 45 by 45 after dip2Px, vertically centered and,
		// with no horizontal rule, at the left edge.
		ImageView backIcon = new ImageView(getContext());
		backIcon.setImageResource(R.drawable.title_bar_back);
		backIcon.setScaleType(ScaleType.CENTER_INSIDE);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(CENTER_VERTICAL);
		layoutParams.width = LifeApplication.dip2Px(45);
		layoutParams.height = LifeApplication.dip2Px(45);
		addView(backIcon, layoutParams);
		backIcon.setOnClickListener(listener);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}
}
