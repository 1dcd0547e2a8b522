/*
 * Shows Sina Weibo share outcomes on the comment screen as one-button alert dialogs. The
 * uninstalled and network cases show string resources. The three authorization callbacks show
 * fixed English text, and the two of them that receive a message do not display it.
 */
package com.pingan.life.activity;

import com.pingan.common.share.SinaWeiboShare.WeiboShareListener;
import com.pingan.life.R;

/**
 * 监听新浪微博分享到评论结果的监听类。
 */
final class WeiboShareResultListener2 implements WeiboShareListener {

	final WriteCommentActivity activity;

	/**
	 * 创建一个监听新浪微博分享结果事件类。
	 *
	 * @param activity 评论Activity
	 */
	WeiboShareResultListener2(final WriteCommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onWeiboUninstalled() {
		activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.share_weibo_uninstalled), activity, false);
	}

	@Override
	public final void onWeiboAuthException(final String msg) {
		// The msg argument is ignored, so the dialog always reads "auth exception" whatever the
		// cause.
		activity.dialogTools.showOneButtonAlertDialog("auth exception", activity, false);
	}

	@Override
	public final void onWeiboAuthError(final String msg) {
		activity.dialogTools.showOneButtonAlertDialog("auth error", activity, false);
	}

	@Override
	public final void onWeiboAuthCancel() {
		activity.dialogTools.showOneButtonAlertDialog("auth cancel", activity, false);
	}

	@Override
	public final void onNetWarningInfo() {
		activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.net_warning_info), activity, false);
	}

}
