/*
 * Search button handler: shows the loading popup, requests the first page of branches matching the
 * search box text and then hides the keyboard.
 */
package com.pingan.life.activity;

import android.view.View;

/**
 * 搜索支行网络请求
 * 
 */
final class BankBranchSearchClickListener implements View.OnClickListener { 


    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchSearchClickListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {
        activity.showLoadingPopupWindow();
        // The text is read as-is, so an empty box searches with an empty keyword.
        activity.searchFirstPage(activity.searchEditText.getText().toString());

        activity.hideInputKeyBoard(activity.searchEditText);

    }

}
