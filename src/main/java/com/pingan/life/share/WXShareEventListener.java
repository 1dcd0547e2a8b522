/*
 * Receives WXShare problem callbacks and shows each one as a short toast on the owning activity.
 * The four cases are an outdated WeChat, WeChat not installed, no support for sharing to Moments,
 * and a network warning. The first three messages are fixed text; the network one comes from a
 * string resource.
 */
package com.pingan.life.share;

import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.life.R;

final class WXShareEventListener implements WXShare.WXShareListener {

    final ShareMainActivity act;

    WXShareEventListener(ShareMainActivity act) {
        super();

        this.act = act;
    }

    @Override
    public final void onWXAppUnsupported() {
        Toast.makeText(act, "您安装的微信版本太低，请安装新版本", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onWXUninstalled() {
        Toast.makeText(act, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFriendsCircleUnsupported() {
        Toast.makeText(act, "该版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNetWarningInfo() {
        Toast.makeText(act, act.getString(R.string.warn_net), Toast.LENGTH_SHORT).show();
    }
}
