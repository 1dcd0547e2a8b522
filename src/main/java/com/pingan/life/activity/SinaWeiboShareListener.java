/*
 * Receives the Sina Weibo share outcomes for the activity detail screen and turns each one into a
 * one-button alert through the activity's dialogTools. The network and not-installed cases use
 * string resources. The three auth callbacks show fixed English texts and ignore the detail string
 * passed in.
 */
package com.pingan.life.activity;

import com.pingan.common.share.SinaWeiboShare.WeiboShareListener;
import com.pingan.life.R;

final class SinaWeiboShareListener implements WeiboShareListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new sina weibo share listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	SinaWeiboShareListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.pingan.common.share.SinaWeiboShare.WeiboShareListener#onNetWarningInfo()
	 */
	@Override
	public final void onNetWarningInfo() {
		activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.net_work_error), activity, false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.pingan.common.share.SinaWeiboShare.WeiboShareListener#onWeiboAuthCancel()
	 */
	@Override
	public final void onWeiboAuthCancel() {
		// Cancelling authorization raises the same kind of alert as an error rather than passing
		// silently.
		activity.dialogTools.showOneButtonAlertDialog("auth cancel", activity, false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.pingan.common.share.SinaWeiboShare.WeiboShareListener#onWeiboAuthError(java.lang.String)
	 */
	@Override
	public final void onWeiboAuthError(final String errorInfo) {
		// errorInfo is not shown; the user sees only the fixed text, so the cause reported by the
		// callback is dropped here.
		activity.dialogTools.showOneButtonAlertDialog("auth error", activity, false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.pingan.common.share.SinaWeiboShare.WeiboShareListener#onWeiboAuthException(java.lang.String)
	 */
	@Override
	public final void onWeiboAuthException(final String exception) {
		activity.dialogTools.showOneButtonAlertDialog("auth exception", activity, false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.pingan.common.share.SinaWeiboShare.WeiboShareListener#onWeiboUninstalled()
	 */
	@Override
	public final void onWeiboUninstalled() {
		activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.sina_uninstalled), activity, false);
	}
}
