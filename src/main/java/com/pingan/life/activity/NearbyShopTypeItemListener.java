/*
 * Applies a merchant type chosen from NearbyShopActivity's type dropdown: it relabels the button,
 * closes the list, stores the type and refreshes.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class NearbyShopTypeItemListener implements AdapterView.OnItemClickListener
{
    final NearbyShopActivity activity;
    /**
     * This list must be in the same order as the dropdown rows, because a row position indexes it
     * directly.
     */
    private final List<HomePage2Fragment.MerchantType> types;

    NearbyShopTypeItemListener(NearbyShopActivity nearbyshopactivity, List<HomePage2Fragment.MerchantType> list)
    {
        activity = nearbyshopactivity;
        types = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        HomePage2Fragment.MerchantType type = types.get(position);
        activity.typeButton.setText(type.getStrId());
        activity.showTypeList(false);
        activity.merchantType = type;
        activity.refresh();
    }
}
