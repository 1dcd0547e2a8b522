/*
 * On click, builds a path to an image file in the download folder of external storage and passes
 * it, with 10001 and true, to WXShare.shareImage.
 */
package com.pingan.life.share;

import android.os.Environment;
import android.view.View;

import com.pingan.common.share.WXShare;

final class WXLocalImageShareClickListener implements View.OnClickListener {

    final ShareMainActivity act;

    WXLocalImageShareClickListener(ShareMainActivity act) {
        super();

        this.act = act;
    }

    @Override
    public final void onClick(View v) {
        String srcFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/121.jpg";

        WXShare.getInstance().shareImage(act, srcFilePath, 10001, true);
    }
}
