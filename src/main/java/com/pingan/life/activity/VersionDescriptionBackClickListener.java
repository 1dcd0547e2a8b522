/*
 * Closes the version description screen when its back button is clicked, by finishing its
 * activity.
 */
package com.pingan.life.activity;

import android.view.View;

/**
 * 对版本说明页面的“返回”按钮进行监听的点击事件类。
 */
final class VersionDescriptionBackClickListener implements View.OnClickListener {

	final VersionDescriptionActivity activity;

	/**
	 * 创建一个对版本说明页面的“返回”按钮进行监听的点击事件类。
	 *
	 * @param activity 版本说明Activity
	 */
	VersionDescriptionBackClickListener(final VersionDescriptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}

}
