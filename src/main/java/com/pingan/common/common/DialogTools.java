package com.pingan.common.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.pingan.common.tools.ReflectionUtils;
import com.pingan.common.view.CustomLoadingDialog;

/**
 * 对话框工具：提示框（一个或两个按钮）与加载框。按钮先关闭对话框，再回调监听器。
 */
public class DialogTools {
	private final Activity activity;
	private CustomLoadingDialog loadingDialog;

	public DialogTools(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @param finishOwner 为 true 时确认后关闭 owner 页面
	 */
	public void showOneButtonAlertDialog(String message, final Activity owner, final boolean finishOwner) {
		if (owner.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(owner).setMessage(message)
				.setPositiveButton(name(owner, "confirm"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (finishOwner) {
							owner.finish();
						}
					}
				}).show();
	}

	public void showTwoButtonAlertDialog(String message, Activity owner, String okText, String cancelText,
			View.OnClickListener ok, View.OnClickListener cancel) {
		if (owner.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(owner).setMessage(message).setPositiveButton(okText, forward(ok))
				.setNegativeButton(cancelText, forward(cancel)).show();
	}

	private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onClick(((AlertDialog) dialog).getButton(which));
				}
			}
		};
	}

	private static String name(Activity owner, String stringName) {
		return owner.getString(ReflectionUtils.getResIdFromName(owner.getPackageName(), "R.string." + stringName));
	}

	public void showModelessLoadingDialog() {
		if (activity.isFinishing()) {
			return;
		}
		if (loadingDialog == null) {
			String pkg = activity.getPackageName();
			loadingDialog = new CustomLoadingDialog(activity,
					ReflectionUtils.getResIdFromName(pkg, "R.layout.layout_loading_dialog"),
					ReflectionUtils.getResIdFromName(pkg, "R.style.dialog"));
		}
		loadingDialog.show();
	}

	public void dismissLoadingdialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
