/*
 * Closes the shop detail screen's share panel on click and does nothing more; it neither reloads
 * data nor touches other views.
 */
package com.pingan.life.activity;

import android.view.View;

final class ShopDetailReloadClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailReloadClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    /**
     * Makes the same single hideSharePanel call as ShopDetailRefreshListener.
     */
    @Override
    public final void onClick(View v) {
        ShopDetailActivity.hideSharePanel(activity);
    }
}
