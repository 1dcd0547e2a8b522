/*
 * Closes the shop map screen on click by calling finish on the ShopMapActivity given at
 * construction.
 */
package com.pingan.life.activity;

import android.view.View;

final class ShopMapFinishClickListener implements View.OnClickListener {
    final ShopMapActivity activity;

    ShopMapFinishClickListener(ShopMapActivity shopMapActivity) {
        activity = shopMapActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
