/*
 * Click handler that switches the bank branch screen to LIST mode.
 */
package com.pingan.life.activity;

import android.view.View;

//显示列表模式
final class BankBranchListModeListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchListModeListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(final View view) {

        // The map button listener passes MAP to the same method.
        activity.switchViewMode(BankBranchViewMode.LIST);

    }

}
