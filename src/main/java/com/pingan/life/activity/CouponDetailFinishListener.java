/*
 * Click handler that closes the CouponDetailActivity it holds, as a back action.
 */
package com.pingan.life.activity;

import android.view.View;

final class CouponDetailFinishListener implements
        View.OnClickListener {

    final CouponDetailActivity activity;

    CouponDetailFinishListener(
            final CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
