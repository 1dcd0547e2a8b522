/*
 * Reports WeChat share problems on the shop detail screen as short toasts, one string resource per
 * callback: timeline unsupported, network warning, app version unsupported and app not installed.
 * Unlike the Weibo listener it shows no dialogs, and none of its callbacks takes an argument.
 */
package com.pingan.life.activity;

import android.widget.Toast;

import com.pingan.common.share.WXShare.WXShareListener;
import com.pingan.life.R;

final class WxShareResultListener implements WXShareListener {
    final ShopDetailActivity activity;

    WxShareResultListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    @Override
    public final void onFriendsCircleUnsupported() {
        Toast.makeText(activity, activity.getString(R.string.wx_timeline_share_unsupported), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNetWarningInfo() {
        Toast.makeText(activity, activity.getString(R.string.NetWarningInfo), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onWXAppUnsupported() {
        Toast.makeText(activity, activity.getString(R.string.wx_version_unsupported), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onWXUninstalled() {
        Toast.makeText(activity, activity.getString(R.string.wx_uninstalled), Toast.LENGTH_SHORT).show();
    }
}
