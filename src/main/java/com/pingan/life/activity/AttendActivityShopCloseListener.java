/*
 * Click handler for the close button of the activity-and-shop screen. It only calls finish on that
 * activity, leaving the screen.
 */
package com.pingan.life.activity;

import android.view.View;

//点击关闭按钮监听关闭界面
final class AttendActivityShopCloseListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopCloseListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        activity.finish();

    }

}
