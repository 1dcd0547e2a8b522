/*
 * Handles a pick in the sort popup. The row position selects an OrderSort constant; its label goes
 * on the order button, the popup closes and the list reloads from page one.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

//排序弹窗菜单项点击事件监听器
final class AttendActivityShopOrderItemClickListener implements AdapterView.OnItemClickListener {


    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopOrderItemClickListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions map onto OrderSort.values(), so the popup rows must list the constants in
        // declaration order.
        final PreferentialMerchantActivity.OrderSort item =
                PreferentialMerchantActivity.OrderSort.values()[position];

        activity.orderButton.setText(item.getStrId());
        activity.showOrderList(false);

        // Set before loadFirstPage so the reload uses the new sort.
        activity.orderSort = item;

        // 初始化加载第一页
        activity.loadFirstPage();

    }

}
