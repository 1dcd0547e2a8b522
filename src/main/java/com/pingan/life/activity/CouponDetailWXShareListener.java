/*
 * Callbacks from the WXShare helper that turn share problems into short toasts on
 * CouponDetailActivity. Each case has its own string resource: app not installed, friends circle
 * unsupported, app unsupported, and no network.
 */
package com.pingan.life.activity;

import android.widget.Toast;

import com.pingan.common.share.WXShare.WXShareListener;
import com.pingan.life.R;

final class CouponDetailWXShareListener implements WXShareListener {

    final CouponDetailActivity activity;

    CouponDetailWXShareListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWXUninstalled() {
        Toast.makeText(activity, activity.getString(R.string.coupon_detail_no_weixin),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Kept separate from onWXAppUnsupported so the user sees which limitation applied.
     */
    @Override
    public void onFriendsCircleUnsupported() {
        Toast.makeText(activity,
                activity.getString(R.string.coupon_detail_weixin_friends_unsupported),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWXAppUnsupported() {
        Toast.makeText(activity, activity.getString(R.string.coupon_detail_weixin_unsupported),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the shared no-network string, the same one CouponDetailWeiboShareListener shows in a
     * dialog.
     */
    @Override
    public void onNetWarningInfo() {
        Toast.makeText(activity, activity.getString(R.string.warn_info_nonetwork),
                Toast.LENGTH_SHORT).show();
    }

}
