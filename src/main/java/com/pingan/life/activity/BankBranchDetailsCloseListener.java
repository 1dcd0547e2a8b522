/*
 * Click handler for the branch details screen's close button; it calls finish on that activity.
 */
package com.pingan.life.activity;

import android.view.View;

//关闭按钮点击监听器
final class BankBranchDetailsCloseListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchDetailsActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchDetailsCloseListener(final BankBranchDetailsActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        activity.finish();

    }

}
