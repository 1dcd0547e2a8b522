/*
 * On click, passes a fixed remote image URL to WXShare.shareImage together with the owning
 * activity, 10002 and true.
 */
package com.pingan.life.share;

import android.view.View;

import com.pingan.common.share.WXShare;

final class WXNetImageShareClickListener implements View.OnClickListener {

    final ShareMainActivity act;

    WXNetImageShareClickListener(ShareMainActivity act) {
        super();

        this.act = act;
    }

    @Override
    public final void onClick(View v) {
        String imgUrl =
                "http://a.hiphotos.baidu.com/album/w%3D2048/sign=ea110e12f3d3572c66e29bdcbe2b6127/8644ebf81a4c510f3939bbe16159252dd52aa548.jpg";
        WXShare.getInstance().shareImage(act, imgUrl, 10002, true);
    }
}
