package com.pingan.life.share;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pingan.common.share.WXShare;

final class WXSessionImageShareClickListener implements View.OnClickListener {

    final ShareMainActivity act;

    WXSessionImageShareClickListener(ShareMainActivity act) {
        super();

        this.act = act;
    }

    /**
     * Shares the launcher icon bitmap to a WeChat chat (session), found by name the same way as
     * the Weibo button; the cast needs a bitmap drawable.
     */
    @Override
    public final void onClick(View v) {
        int resID = act.getResources().getIdentifier("ic_launcher", "drawable",
                act.getPackageName());
        BitmapDrawable bitmapDrawable = (BitmapDrawable) act.getResources().getDrawable(resID);

        WXShare.getInstance().shareImage(act, bitmapDrawable.getBitmap(), false);
    }
}
