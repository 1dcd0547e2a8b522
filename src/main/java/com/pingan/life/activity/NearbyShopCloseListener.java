/*
 * Finishes NearbyShopActivity on click, returning to the screen that started it.
 */
package com.pingan.life.activity;

import android.view.View;

final class NearbyShopCloseListener implements View.OnClickListener
{
    final NearbyShopActivity activity;

    NearbyShopCloseListener(NearbyShopActivity nearbyshopactivity)
    {
        activity = nearbyshopactivity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
