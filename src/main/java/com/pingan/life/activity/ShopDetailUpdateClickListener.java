package com.pingan.life.activity;

import android.view.View;

final class ShopDetailUpdateClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailUpdateClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    /**
     * The only listener here that calls showSharePanel rather than hideSharePanel.
     */
    @Override
    public final void onClick(View v) {
        ShopDetailActivity.showSharePanel(activity);
    }
}
