/*
 * Click handler for the type button; it asks the activity to show the type popup list.
 */
package com.pingan.life.activity;

import android.view.View;

//点击类别按钮弹出类别菜单
final class AttendActivityShopTypePopupListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopTypePopupListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        // True shows the list; the item and reset listeners hide it with false.
        activity.showTypeList(true);

    }

}
