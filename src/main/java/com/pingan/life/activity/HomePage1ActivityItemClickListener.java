/*
 * Opens the detail screen for the merchant tapped in HomePage1Activity's list, passing the
 * merchant's id and the activity's current city to the new screen.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean.Merchant;

final class HomePage1ActivityItemClickListener implements AdapterView.OnItemClickListener {
    
    final HomePage1Activity activity;
    
    HomePage1ActivityItemClickListener(final HomePage1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
        // Header rows take the first positions of the list view, so the raw position is shifted
        // back; with one header, a tap at position 3 reads merchants index 2.
        position -= activity.listView.getHeaderViewsCount();// 减掉头部
        final Merchant merchant = activity.merchants.get(position);
        Intent intent = new Intent();
        intent.putExtra("PREFERENTIAL_ID", (activity.merchants.get(position)).id);
        intent.putExtra("STRING_CITY", activity.city);
        // Shops open ShopDetailActivity; activities open ActivityDetailActivity and also carry the
        // small picture; for any other type the intent is built but nothing is started.
        switch (merchant.getType()) {
            case SHOP:
                intent.setClass(activity, ShopDetailActivity.class);
                activity.startActivity(intent);
                break;
            case ACTIVITY:
                intent.setClass(activity, ActivityDetailActivity.class);
                intent.putExtra("ACTIVITY_SMALL_PIC", merchant.pic);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

}
