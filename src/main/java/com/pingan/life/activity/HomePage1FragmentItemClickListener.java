/*
 * Opens the detail screen for the merchant tapped in HomePage1Fragment's list, passing the
 * merchant's id and the fragment's current city to the new screen.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean.Merchant;

final class HomePage1FragmentItemClickListener implements AdapterView.OnItemClickListener {
    
    final HomePage1Fragment fragment;
    
    HomePage1FragmentItemClickListener(final HomePage1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
        // Header rows take the first positions of the list view, so the raw position is shifted
        // back; with one header, a tap at position 3 reads merchants index 2.
        position -= fragment.listView.getHeaderViewsCount();// 减掉头部
        final Merchant merchant = fragment.merchants.get(position);
        final Intent intent = new Intent();
        intent.putExtra("PREFERENTIAL_ID", (fragment.merchants.get(position)).id);
        intent.putExtra("STRING_CITY", fragment.city);
        // Shops open ShopDetailActivity; activities open ActivityDetailActivity and also carry the
        // small picture; for any other type nothing is started. getActivity() supplies the
        // context, so the fragment must be attached.
        switch (merchant.getType()) {
            case SHOP:
                intent.setClass(fragment.getActivity(), ShopDetailActivity.class);
                fragment.startActivity(intent);
                break;
            case ACTIVITY:
                intent.setClass(fragment.getActivity(), ActivityDetailActivity.class);
                intent.putExtra("ACTIVITY_SMALL_PIC", merchant.pic);
                fragment.startActivity(intent);
                break;
            default:
                break;
        }
    }

}
