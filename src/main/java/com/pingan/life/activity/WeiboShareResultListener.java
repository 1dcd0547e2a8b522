/*
 * Reports Weibo share problems on the shop detail screen, each as a one-button alert through the
 * activity's dialogTools. The network and uninstalled cases use string resources, while the three
 * auth cases show fixed English text and ignore the string they receive.
 */
package com.pingan.life.activity;

import com.pingan.common.share.SinaWeiboShare.WeiboShareListener;
import com.pingan.life.R;

final class WeiboShareResultListener implements WeiboShareListener {
    final ShopDetailActivity activity;

    WeiboShareResultListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    @Override
    public final void onNetWarningInfo() {
        // Every call passes the activity itself and false, so all five alerts are built the same
        // way.
        activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.NetWarningInfo), activity, false);
    }

    @Override
    public final void onWeiboAuthCancel() {
        activity.dialogTools.showOneButtonAlertDialog("auth cancel", activity, false);
    }

    @Override
    public final void onWeiboAuthError(String str) {
        activity.dialogTools.showOneButtonAlertDialog("auth error", activity, false);
    }

    @Override
    public final void onWeiboAuthException(String str) {
        activity.dialogTools.showOneButtonAlertDialog("auth exception", activity, false);
    }

    @Override
    public final void onWeiboUninstalled() {
        activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.weibo_uninstalled), activity, false);
    }
}
