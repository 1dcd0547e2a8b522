/*
 * Opens the detail screen for a tapped merchant in NearPreferentialFragment's list, passing its id
 * and the fragment's current city. The merchant's type picks ShopDetailActivity or
 * ActivityDetailActivity; any other type does nothing.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean.Merchant;

final class NearPreferentialItemClickListener implements AdapterView.OnItemClickListener
{
    final NearPreferentialFragment fragment;

    NearPreferentialItemClickListener(NearPreferentialFragment nearpreferentialfragment)
    {
        fragment = nearpreferentialfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        // list positions include the header views
        int qualifiedPositioin = position - fragment.listView.getHeaderViewsCount();
        Merchant merchant = fragment.merchants.get(qualifiedPositioin);
        // The intent is built without a target so that both branches below share these extras;
        // each branch then calls setClass.
        Intent intent = new Intent();
        intent.putExtra("PREFERENTIAL_ID", fragment.merchants.get(qualifiedPositioin).id);
        intent.putExtra("STRING_CITY", fragment.city);
        switch (merchant.getType())
        {
            default:
                break;
            case SHOP:
                intent.setClass(fragment.getActivity(), ShopDetailActivity.class);
                fragment.startActivity(intent);
                break;
            case ACTIVITY:
                intent.setClass(fragment.getActivity(), ActivityDetailActivity.class);
                // Only activity details receive the merchant's small picture.
                intent.putExtra("ACTIVITY_SMALL_PIC", merchant.pic);
                fragment.startActivity(intent);
                break;
        }
    }
}
