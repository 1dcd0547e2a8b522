/*
 * Maps the four WeChat share failure callbacks to short toasts on the activity detail screen, each
 * with its own string resource. The cases are friends circle unsupported, network error, app
 * unsupported and not installed.
 */
package com.pingan.life.activity;

import android.widget.Toast;

import com.pingan.common.share.WXShare.WXShareListener;
import com.pingan.life.R;

final class WxShareListener implements WXShareListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new wx share listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	WxShareListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.pingan.common.share.WXShare.WXShareListener#onFriendsCircleUnsupported()
	 */
	@Override
	public final void onFriendsCircleUnsupported() {
		Toast.makeText(activity, activity.getString(R.string.wx_circle_unsupported), Toast.LENGTH_SHORT).show();
	}

	/* (non-Javadoc)
	 * @see com.pingan.common.share.WXShare.WXShareListener#onNetWarningInfo()
	 */
	@Override
	public final void onNetWarningInfo() {
		// The network warning here is a toast, whereas the Weibo listener shows the same
		// net_work_error string in a one-button alert.
		Toast.makeText(activity, activity.getString(R.string.net_work_error), Toast.LENGTH_SHORT).show();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.pingan.common.share.WXShare.WXShareListener#onWXAppUnsupported()
	 */
	@Override
	public final void onWXAppUnsupported() {
		Toast.makeText(activity, activity.getString(R.string.wx_app_unsupported), Toast.LENGTH_SHORT).show();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.pingan.common.share.WXShare.WXShareListener#onWXUninstalled()
	 */
	@Override
	public final void onWXUninstalled() {
		Toast.makeText(activity, activity.getString(R.string.wx_not_installed), Toast.LENGTH_SHORT).show();
	}

}
