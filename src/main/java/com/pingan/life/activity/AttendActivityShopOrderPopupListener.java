/*
 * Click handler for the sort button; it asks the activity to show the order popup list.
 */
package com.pingan.life.activity;

import android.view.View;

//点击排序按钮弹出排序菜单
final class AttendActivityShopOrderPopupListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopOrderPopupListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        // True shows the list; the order item listener and the reset listener pass false.
        activity.showOrderList(true);

    }

}
