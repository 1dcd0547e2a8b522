/*
 * Click handler for the Sina Weibo share button on the coupon detail screen. It closes the share
 * panel, then shares the activity's shareContent through SinaWeiboShare, or shows a toast when
 * there is nothing to share.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.SinaWeiboShare;
import com.pingan.life.R;

final class CouponDetailSinaShareListener implements
        View.OnClickListener {

    final CouponDetailActivity activity;

    CouponDetailSinaShareListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        {
            // The panel is hidden before either branch, so it closes even when there is no content
            // to share.
            CouponDetailActivity.hideSharePanel(activity);
        }
        if (activity.shareContent != null) {
            SinaWeiboShare.getInstance().share(
                    activity.shareContent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.coupon_detail_no_share_content),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
