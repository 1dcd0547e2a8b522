/*
 * Shares the shop detail to WeChat after closing the share panel, or shows the content_is_null
 * toast when there is nothing to share.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.life.R;

final class WxTimelineShareListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    WxTimelineShareListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        // The panel is hidden first, so it closes even when sharing is skipped.
        ShopDetailActivity.hideSharePanel(activity);
        if (activity.shareContent != null) {
            // The link is shareUrlPrefix plus activityId and the fourth argument is null; only the
            // final true differs from WxShareSendListener, which passes false.
            WXShare.getInstance().shareTextUrl(activity, activity.shareContent, activity.userImage, null, activity.shareUrlPrefix + activity.activityId,
                    activity.shareTitle, true);
        } else {
            Toast.makeText(activity, activity.getString(R.string.content_is_null), Toast.LENGTH_SHORT).show();
        }
    }
}
