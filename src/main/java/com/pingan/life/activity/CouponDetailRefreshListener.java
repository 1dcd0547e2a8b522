/*
 * Click handler that hides the share panel of the CouponDetailActivity it holds, through the
 * static hideSharePanel helper.
 */
package com.pingan.life.activity;

import android.view.View;

final class CouponDetailRefreshListener implements
        View.OnClickListener {

    final CouponDetailActivity activity;

    CouponDetailRefreshListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        CouponDetailActivity.hideSharePanel(activity);
    }

}
