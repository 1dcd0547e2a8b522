/*
 * Closes the shop detail screen on click by calling finish on the ShopDetailActivity passed in.
 */
package com.pingan.life.activity;

import android.view.View;

final class ShopDetailFinishClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailFinishClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
