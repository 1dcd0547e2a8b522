/*
 * Opens the other shops screen for the current shop detail, with the same two extras, activityId
 * and city, that NearbyShopOpenClickListener sends.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class OtherShopOpenClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    OtherShopOpenClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        // The two listeners differ only in the target class.
        Intent intent = new Intent(activity, OtherShopActivity.class);
        intent.putExtra("PREFERENTIAL_ID", activity.activityId);
        intent.putExtra("STRING_CITY", activity.city);
        activity.startActivity(intent);
    }
}
