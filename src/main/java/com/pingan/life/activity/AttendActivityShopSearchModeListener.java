/*
 * Click handler that switches the title bar into SEARCH mode through setTitleMode.
 */
package com.pingan.life.activity;

import android.view.View;

//切换搜索栏模式
final class AttendActivityShopSearchModeListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopSearchModeListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        // Leaving search mode is done by the cancel listener, which sets NORMAL.
        activity.setTitleMode(AttendActivityTitleMode.SEARCH);

    }

}
