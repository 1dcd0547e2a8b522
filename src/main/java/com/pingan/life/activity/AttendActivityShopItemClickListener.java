/*
 * Opens the detail screen for a tapped merchant row. A SHOP goes to ShopDetailActivity and an
 * ACTIVITY to ActivityDetailActivity; both get the merchant id and the current city as extras.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean;

//列表项点击事件
final class AttendActivityShopItemClickListener implements AdapterView.OnItemClickListener {


    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopItemClickListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // List positions count header rows, so the header count is subtracted to index merchants.
        // Example: one header and a tap at position 3 selects index 2.
        final int i = position - activity.listView.getHeaderViewsCount();

        MerchantsBean.Merchant m = (MerchantsBean.Merchant) activity.merchants.get(i);

        Intent intent = new Intent();

        intent.putExtra("PREFERENTIAL_ID", ((MerchantsBean.Merchant) activity.merchants.get(i)).id);
        intent.putExtra("STRING_CITY", activity.city);
        // A merchant of any other type starts nothing.
        if (m.getType() == MerchantsBean.Merchant.Type.SHOP) {
            intent.setClass(activity, ShopDetailActivity.class);
            activity.startActivity(intent);
        } else if (m.getType() == MerchantsBean.Merchant.Type.ACTIVITY) {
            intent.setClass(activity, ActivityDetailActivity.class);
            // Only the activity screen also receives the small picture.
            intent.putExtra("ACTIVITY_SMALL_PIC", m.pic);
            activity.startActivity(intent);
        }

    }

}
