/*
 * Click handler for the distance button; it asks the activity to show the distance popup list.
 */
package com.pingan.life.activity;

import android.view.View;

//距离按钮点击事件监听器
final class AttendActivityShopDistancePopupListener implements View.OnClickListener { 


    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopDistancePopupListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        // True shows the list; the item and reset listeners pass false to hide it.
        activity.showDistanceList(true);

    }

}
