/*
 * Turns each SinaWeiboShare event into a one-button dialog on the owning activity. The events are
 * a missing Weibo client, a network warning, and an authorization that is cancelled, fails or
 * throws. The error and exception dialogs show fixed text, not the errMsg passed in.
 */
package com.pingan.life.share;

import com.pingan.common.share.SinaWeiboShare;
import com.pingan.life.R;

final class WeiboShareEventListener implements SinaWeiboShare.WeiboShareListener {

    final ShareMainActivity act;

    WeiboShareEventListener(ShareMainActivity act) {
        super();

        this.act = act;
    }

    @Override
    public final void onWeiboUninstalled() {
        // Uses the activity's dialogTools, the same one that shows share results in onResponse.
        act.dialogTools.showOneButtonAlertDialog("您尚未安装微博客户端", act, false);
    }

    @Override
    public final void onNetWarningInfo() {
        act.dialogTools.showOneButtonAlertDialog(act.getString(R.string.warn_net), act, false);
    }

    @Override
    public final void onWeiboAuthCancel() {
        act.dialogTools.showOneButtonAlertDialog("auth cancel", act, false);
    }

    @Override
    public final void onWeiboAuthError(String errMsg) {
        act.dialogTools.showOneButtonAlertDialog("auth error", act, false);
    }

    @Override
    public final void onWeiboAuthException(String errMsg) {
        act.dialogTools.showOneButtonAlertDialog("auth exception", act, false);
    }

}
