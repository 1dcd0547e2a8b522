/*
 * Opens the city picker over the branch list. It hides the keyboard, shows the city index list
 * with the topInAnimation2 animation and shows the mask behind it.
 */
package com.pingan.life.activity;

import android.view.View;

//显示城市选择列表
final class BankBranchFilterShowListener implements View.OnClickListener { 

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchFilterShowListener(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(final View view) {

        // The keyboard goes first so it does not cover the list being opened.
        activity.hideInputKeyBoard(activity.searchEditText);
        activity.cityIndexListView.setVisibility(View.VISIBLE);
        activity.cityIndexListView.startAnimation(activity.topInAnimation2);

        activity.maskView.setVisibility(View.VISIBLE);

    }

}
