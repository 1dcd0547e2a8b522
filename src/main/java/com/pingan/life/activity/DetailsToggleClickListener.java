/*
 * Opens or closes a list of service details on each click and changes the button to match. While
 * the list is open the button shows the shrink label and icon, and while it is closed it shows the
 * unfold label and icon. The only state it reads is the layout's current visibility.
 */
package com.pingan.life.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pingan.life.R;

/**
 * 对详细服务信息的开/关按钮按钮进行监听的点击事件类。
 */
final class DetailsToggleClickListener implements View.OnClickListener {

	final ATMBranchDetailsActivity activity;

	private final LinearLayout layout;

	private final Button button;

	/**
	 * 创建一个对详细服务信息的开/关按钮按钮进行监听的点击事件类。
	 *
	 * @param activity ATM离线引导点详细信息的Activity
	 * @param layout 详细服务的列表框布局
	 * @param button 开/关按钮
	 */
	DetailsToggleClickListener(final ATMBranchDetailsActivity activity, final LinearLayout layout, final Button button) {
		this.activity = activity;
		this.layout = layout;
		this.button = button;
	}

	@Override
	public final void onClick(final View v) {
		// Only GONE counts as closed, so a layout that is VISIBLE or INVISIBLE is set to GONE by
		// this click.
		if (layout.getVisibility() == View.GONE) {			/* 判断：当前未打开服务的详细信息 */
			layout.setVisibility(View.VISIBLE);				//开启详细服务列表
			button.setText(R.string.shrink);
			//把收缩图标显示Button之上
			final Drawable ic_shrink = activity.getResources().getDrawable(R.drawable.shrink_btn);
			// setCompoundDrawables draws nothing for a drawable without bounds, so each icon is
			// first given its intrinsic size.
			ic_shrink.setBounds(0,0, ic_shrink.getIntrinsicWidth(),ic_shrink.getIntrinsicHeight());
			// The icon goes in the left slot, and the top, right and bottom slots are cleared.
			button.setCompoundDrawables(ic_shrink, null, null, null);
		} else {
			layout.setVisibility(View.GONE);				/* 关闭详细服务列表 */
			button.setText(R.string.unfold);
			//把展开图标显示Button之上
			final Drawable ic_unfold = activity.getResources().getDrawable(R.drawable.unfold_btn);
			ic_unfold.setBounds(0,0, ic_unfold.getIntrinsicWidth(),ic_unfold.getIntrinsicHeight());
			button.setCompoundDrawables(ic_unfold, null, null, null);
		}
	}

}
