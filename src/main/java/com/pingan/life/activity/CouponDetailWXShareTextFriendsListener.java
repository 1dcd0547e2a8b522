/*
 * Click handler that closes the coupon share panel and shares shareContent as text through WXShare
 * with a true flag, or shows a toast when there is no content.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.life.R;

final class CouponDetailWXShareTextFriendsListener implements
        View.OnClickListener {

    final CouponDetailActivity activity;

    CouponDetailWXShareTextFriendsListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        {
            CouponDetailActivity.hideSharePanel(activity);
        }
        if (activity.shareContent != null) {
            // Same as CouponDetailWXShareTextListener except for the third argument true passed to
            // shareText.
            WXShare.getInstance().shareText(activity,
                    activity.shareContent, true);
        } else {
            Toast.makeText(activity, activity.getString(R.string.coupon_detail_no_share_content),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
