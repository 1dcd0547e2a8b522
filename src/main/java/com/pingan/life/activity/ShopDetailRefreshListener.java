package com.pingan.life.activity;

import android.view.View;

final class ShopDetailRefreshListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailRefreshListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    /**
     * Makes the same hideSharePanel call as the reload listener and the share listeners.
     */
    @Override
    public final void onClick(View v) {
        ShopDetailActivity.hideSharePanel(activity);
    }
}
