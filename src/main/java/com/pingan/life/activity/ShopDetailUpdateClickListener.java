package com.pingan.life.activity;

import android.view.View;

final class ShopDetailUpdateClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailUpdateClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    /**
     * The only listener here that calls access$2000 rather than access$2100.
     */
    @Override
    public final void onClick(View v) {
        ShopDetailActivity.access$2000(activity);
    }
}
