package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.SinaWeiboShare;
import com.pingan.life.R;

final class WeiboShareClickListener2 implements View.OnClickListener {
    final ShopDetailActivity activity;

    WeiboShareClickListener2(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    /**
     * Runs hideSharePanel first like the WXShare listeners, but shares only shareContent, with no
     * link, image or title.
     */
    @Override
    public final void onClick(View v) {
        ShopDetailActivity.hideSharePanel(activity);
        if (activity.shareContent != null) {
            SinaWeiboShare.getInstance().share(activity.shareContent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.content_is_null), Toast.LENGTH_SHORT).show();
        }
    }
}
