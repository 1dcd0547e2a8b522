/*
 * Opens the nearby shop list for the current shop detail, passing the activity's activityId and
 * city as the PREFERENTIAL_ID and STRING_CITY extras.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class NearbyShopOpenClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    NearbyShopOpenClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, NearbyShopActivity.class);
        // Both values are read at click time, so they reflect the activity's fields then, not at
        // construction.
        intent.putExtra("PREFERENTIAL_ID", activity.activityId);
        intent.putExtra("STRING_CITY", activity.city);
        activity.startActivity(intent);
    }
}
