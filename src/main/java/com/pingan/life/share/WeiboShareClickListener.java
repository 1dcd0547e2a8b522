/*
 * On click, shares the text hello world with the launcher icon bitmap through SinaWeiboShare.
 */
package com.pingan.life.share;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pingan.common.share.SinaWeiboShare;

final class WeiboShareClickListener implements View.OnClickListener {

    final ShareMainActivity act;

    WeiboShareClickListener(ShareMainActivity act) {
        super();

        this.act = act;
    }

    @Override
    public final void onClick(View v) {
        int resID = act.getResources().getIdentifier("ic_launcher", "drawable",
                act.getPackageName());
        // The launcher icon is found by name at run time, and the cast works only if it resolves
        // to a BitmapDrawable.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) act.getResources().getDrawable(resID);

        SinaWeiboShare.getInstance().share("hello world", bitmapDrawable.getBitmap());
    }
}
