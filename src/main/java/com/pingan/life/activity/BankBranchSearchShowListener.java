/*
 * Opens the bottom panel with topInAnimation and shows the mask behind it, after hiding the
 * keyboard.
 */
package com.pingan.life.activity;

import android.view.View;

//显示底部面板及遮罩层
final class BankBranchSearchShowListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchSearchShowListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        activity.hideInputKeyBoard(activity.searchEditText);
        // BankBranchHidePanelsListener closes this panel again.
        activity.bottomPanel.setVisibility(View.VISIBLE);
        activity.bottomPanel.startAnimation(activity.topInAnimation);

        activity.maskView.setVisibility(View.VISIBLE);

    }

}
