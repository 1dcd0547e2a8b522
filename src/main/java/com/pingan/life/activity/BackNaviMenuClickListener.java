/*
 * Click handler that opens the navigation menu of the BackNaviFragment it was built with.
 */
package com.pingan.life.activity;

import android.view.View;

final class BackNaviMenuClickListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final BackNaviFragment fragment;                        // 构建该对象的 BackNaviFragment 实例

    // ------------------------- 构造函数 -------------------------

    BackNaviMenuClickListener(final BackNaviFragment fragment) {

        super();

        this.fragment = fragment;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View v) {

        // The fragment decides how the menu is shown.
        fragment.showNaviMenu();

    }

}
