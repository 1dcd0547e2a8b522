/*
 * Reports WeChat share problems on the comment screen. Each of the four callbacks shows a short
 * toast with its own string: WeChat not installed, the WeChat app unsupported, friends-circle
 * sharing unsupported, or a network warning.
 */
package com.pingan.life.activity;

import android.widget.Toast;

import com.pingan.common.share.WXShare.WXShareListener;
import com.pingan.life.R;

/**
 * 监听微信分享结果监听类。
 */
final class WXShareResultListener implements WXShareListener {

	final WriteCommentActivity activity;

	/**
	 * 创建一个监听微信分享结果事件类。
	 *
	 * @param activity 评论Activity
	 */
	WXShareResultListener(final WriteCommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onWXUninstalled() {
		Toast.makeText(activity, activity.getString(R.string.share_wx_uninstalled), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onWXAppUnsupported() {
		Toast.makeText(activity, activity.getString(R.string.share_wx_app_unsupported), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onFriendsCircleUnsupported() {
		Toast.makeText(activity, activity.getString(R.string.share_friends_circle_unsupported), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onNetWarningInfo() {
		Toast.makeText(activity, activity.getString(R.string.net_warning_info), Toast.LENGTH_SHORT).show();
	}

}
