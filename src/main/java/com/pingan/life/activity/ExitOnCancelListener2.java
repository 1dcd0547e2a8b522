/*
 * When the dialog is cancelled, for example with the back key, finishes the about-app activity and
 * then calls its exitApp method.
 */
package com.pingan.life.activity;

import android.content.DialogInterface;

/**
 * 监听按返回键退出程序事件实现类
 */
final class ExitOnCancelListener2 implements DialogInterface.OnCancelListener {

	final AboutPinganLifeActivity activity;

	/**
	 * 创建一个监听按返回键退出程序事件的类。
	 *
	 * @param activity 关于平安生活Activity
	 */
	ExitOnCancelListener2(final AboutPinganLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.finish();
		activity.exitApp();
	}

}
