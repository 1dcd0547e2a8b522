/*
 * Handles the click in the update prompt dialog. It dismisses the dialog, opens the update URL
 * with a view intent and then finishes the about-app activity.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.common.view.CustomDialog;

/**
 * 对更新提示进行监听的点击事件类。
 */
final class OpenUrlDialogClickListener implements View.OnClickListener {

	final AboutPinganLifeActivity activity;

	private final CustomDialog dialog;

	private final String url;

	/**
	 * 创建一个对更新提示进行监听的点击事件类。
	 *
	 * @param activity 关于平安生活Activity
	 * @param dialog 对话框类
	 * @param url 更新地址
	 */
	OpenUrlDialogClickListener(final AboutPinganLifeActivity activity, final CustomDialog dialog, final String url) {
		this.activity = activity;
		this.dialog = dialog;
		this.url = url;
	}

	@Override
	public final void onClick(final View v) {
		// The dialog is dismissed before the activity finishes, so it does not outlive the window
		// it belongs to.
		dialog.dismiss();
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		activity.finish();
	}

}
