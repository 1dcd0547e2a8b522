/*
 * Opens the shop map screen at coordinates fixed when the listener is built, along with the shop
 * address taken from the detail body.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.ShopDetailBean.ShopDetailBody;

final class OpenShopMapClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;
    private final double latitude;
    private final double longitude;
    private final ShopDetailBody shopBody;

    OpenShopMapClickListener(ShopDetailActivity shopDetailActivity, double latitude, double longitude, ShopDetailBody shopBody) {
        activity = shopDetailActivity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.shopBody = shopBody;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ShopMapActivity.class);
        // the map screen takes coordinates in microdegrees
        intent.putExtra("INT_LATITUDE", (int) (latitude * 1000000.0d));
        // The cast truncates toward zero, so a latitude of 31.2304567 gives 31230456 and
        // -0.0000019 gives -1.
        intent.putExtra("INT_LONGTITUDE", (int) (longitude * 1000000.0d));
        // shopBody and its shop must be non-null by the time of the click, or this line throws.
        intent.putExtra("STRING_ADDRESS", shopBody.shop.address);
        activity.startActivity(intent);
    }
}
