package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.life.R;

final class WxShareSendListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    WxShareSendListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    /**
     * Runs hideSharePanel first, then shares only when shareContent is set. The link is
     * shareUrlPrefix plus activityId, so "p?id=" and 42 give "p?id=42".
     */
    @Override
    public final void onClick(View v) {
        ShopDetailActivity.hideSharePanel(activity);
        if (activity.shareContent != null) {
            // The final false is the only difference from WxTimelineShareListener, which passes
            // true.
            WXShare.getInstance().shareTextUrl(activity, activity.shareContent, activity.userImage, null, activity.shareUrlPrefix + activity.activityId,
                    activity.shareTitle, false);
        } else {
            Toast.makeText(activity, activity.getString(R.string.content_is_null), Toast.LENGTH_SHORT).show();
        }
    }
}
