/*
 * Closes the About screen when its back button is clicked, by finishing its activity.
 */
package com.pingan.life.activity;

import android.view.View;

/**
 * 对关于页面的“返回”按钮进行监听的点击事件类。
 * <br>①关闭当前页面。
 */
final class AboutBackClickListener implements View.OnClickListener {

	final AboutActivity activity;

	/**
	 * 创建一个对关于页面的“返回”按钮进行监听的点击事件类。
	 *
	 * @param activity 关于Activity
	 */
	AboutBackClickListener(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}

}
