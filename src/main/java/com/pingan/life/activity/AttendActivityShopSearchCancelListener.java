package com.pingan.life.activity;

import android.view.View;

//取消搜素事件
final class AttendActivityShopSearchCancelListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopSearchCancelListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        activity.hideInputKeyBoard(view);
        activity.setTitleMode(AttendActivityTitleMode.NORMAL);

        // Reloads only when the keyword changed and the field is empty, storing that empty text as
        // the keyword.
        if (activity.isSearchKeywordChanged() && activity.searchEdit.getText().toString().length() == 0) {
            activity.searchKeyword = activity.searchEdit.getText().toString();
            activity.loadFirstPage();
        }

    }

}
