/*
 * Click handler for the bank branch screen's close button; it calls finish on that activity.
 */
package com.pingan.life.activity;

import android.view.View;

//关闭按钮事件监听器
final class BankBranchCloseListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchCloseListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        activity.finish();

    }

}
