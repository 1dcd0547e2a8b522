/*
 * Opens the detail screen for a tapped merchant in NearbyShopActivity, passing its id and the
 * activity's cityName. SHOP merchants go to ShopDetailActivity, and ACTIVITY merchants go to
 * ActivityDetailActivity together with their small picture.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.bean.MerchantsBean.Merchant;

final class NearbyShopItemClickListener implements AdapterView.OnItemClickListener
{
    final NearbyShopActivity activity;

    NearbyShopItemClickListener(NearbyShopActivity nearbyshopactivity)
    {
        activity = nearbyshopactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        // list positions include the header views
        int qualifiedPositioin = position - activity.merchantListView.getHeaderViewsCount();
        Merchant merchant = activity.merchants.get(qualifiedPositioin);
        Intent intent = new Intent();
        // The id is read again from the list at the same index, so it equals merchant.id.
        intent.putExtra("PREFERENTIAL_ID", activity.merchants.get(qualifiedPositioin).id);
        intent.putExtra("STRING_CITY", activity.cityName);
        // A type other than SHOP or ACTIVITY matches neither branch and starts nothing.
        if (merchant.getType() == MerchantsBean.Merchant.Type.SHOP)
        {
            intent.setClass(activity, ShopDetailActivity.class);
            activity.startActivity(intent);
        }
        else if (merchant.getType() == MerchantsBean.Merchant.Type.ACTIVITY)
        {
            intent.setClass(activity, ActivityDetailActivity.class);
            intent.putExtra("ACTIVITY_SMALL_PIC", merchant.pic);
            activity.startActivity(intent);
        }
    }
}
