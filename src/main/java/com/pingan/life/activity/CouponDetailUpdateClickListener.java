/*
 * Click handler that hides the share panel of the CouponDetailActivity it holds, through the
 * static hideSharePanel helper.
 */
package com.pingan.life.activity;

import android.view.View;

final class CouponDetailUpdateClickListener implements
        View.OnClickListener {

    final CouponDetailActivity activity;

    CouponDetailUpdateClickListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        CouponDetailActivity.hideSharePanel(activity);
    }

}
