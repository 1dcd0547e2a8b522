/*
 * Click handler that opens OtherShopCanUseCouponActivity for the coupon shown on the detail
 * screen, passing the coupon id and the activity's city.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.CouponDetailBean.CouponDetailBody;

final class CouponDetailUseCouponListener implements
        View.OnClickListener {

    final CouponDetailActivity activity;

    /**
     * Captured at construction, so a click uses the body from that moment even if the activity
     * later loads a new one.
     */
    private final CouponDetailBody body;

    CouponDetailUseCouponListener(
            final CouponDetailActivity activity,
            final CouponDetailBody body) {
        this.activity = activity;
        this.body = body;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity,
                OtherShopCanUseCouponActivity.class);
        // body.coupon must be non-null at click time. The receiving activity must read the extras
        // under the same PREFERENTIAL_ID and STRING_CITY keys.
        intent.putExtra("PREFERENTIAL_ID", body.coupon.id);
        intent.putExtra("STRING_CITY", activity.city);
        activity.startActivity(intent);
    }

}
