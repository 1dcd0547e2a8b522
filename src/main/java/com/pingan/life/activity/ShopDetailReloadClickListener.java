package com.pingan.life.activity;

import android.view.View;

final class ShopDetailReloadClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailReloadClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    /**
     * Makes the same single access$2100 call as ShopDetailRefreshListener.
     */
    @Override
    public final void onClick(View v) {
        ShopDetailActivity.access$2100(activity);
    }
}
