/*
 * Click handler that shows the share panel of the CouponDetailActivity it holds, through the
 * activity's static showSharePanel helper.
 */
package com.pingan.life.activity;

import android.view.View;

final class CouponDetailRefreshClickListener implements
        View.OnClickListener {

    final CouponDetailActivity activity;

    CouponDetailRefreshClickListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        CouponDetailActivity.showSharePanel(activity);
    }

}
