/*
 * On click, opens the update URL with a view intent and then finishes the about-app activity.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 打开跳转升级地址的监听点击事件类。
 */
final class OpenUrlClickListener2 implements View.OnClickListener {

	final AboutPinganLifeActivity activity;

	private final String url;

	/**
	 * 创建一个打开跳转升级地址的监听点击事件类。
	 *
	 * @param activity 关于平安生活Activity
	 * @param url 更新地址
	 */
	OpenUrlClickListener2(final AboutPinganLifeActivity activity, final String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent;
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target activity to the
		// front instead of creating another one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		activity.finish();
	}

}
