/*
 * Click handler that hides the distance, order and type popups together.
 */
package com.pingan.life.activity;

import android.view.View;

//隐藏所有弹出菜单
final class AttendActivityShopResetClickListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopResetClickListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        // All three are hidden whichever one is open, so one handler serves any of them.
        activity.showDistanceList(false);
        activity.showOrderList(false);
        activity.showTypeList(false);

    }

}
