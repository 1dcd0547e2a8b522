/*
 * Callbacks from SinaWeiboShare that report share problems on CouponDetailActivity as one-button
 * alert dialogs through the activity's dialogTools. Missing app and no network use string
 * resources; the three auth outcomes show fixed English text.
 */
package com.pingan.life.activity;

import com.pingan.common.share.SinaWeiboShare.WeiboShareListener;
import com.pingan.life.R;

final class CouponDetailWeiboShareListener implements
        WeiboShareListener {

    final CouponDetailActivity activity;

    CouponDetailWeiboShareListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeiboUninstalled() {
        activity.dialogTools.showOneButtonAlertDialog(
                activity.getString(R.string.coupon_detail_no_weibo), activity, false);
    }

    @Override
    public void onNetWarningInfo() {
        activity.dialogTools.showOneButtonAlertDialog(
                activity.getString(R.string.warn_info_nonetwork), activity, false);
    }

    @Override
    public void onWeiboAuthException(String exception) {
        // The exception text passed in is not shown; only the fixed message is.
        activity.dialogTools.showOneButtonAlertDialog("auth exception", activity,
                false);
    }

    @Override
    public void onWeiboAuthError(String error) {
        // As with the exception case, the error detail argument is not displayed.
        activity.dialogTools.showOneButtonAlertDialog("auth error", activity,
                false);
    }

    @Override
    public void onWeiboAuthCancel() {
        activity.dialogTools.showOneButtonAlertDialog("auth cancel", activity,
                false);
    }

}
