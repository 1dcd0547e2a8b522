/*
 * Runs a search: copies the search box text into searchKeyword, hides the keyboard and reloads the
 * list from the first page.
 */
package com.pingan.life.activity;

import android.view.View;

//执行搜索
final class AttendActivityShopSearchConfirmListener implements View.OnClickListener {

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopSearchConfirmListener(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onClick(View view) {

        // The keyword is saved before loadFirstPage so the reload sees the new text; an empty box
        // saves an empty keyword.
        activity.searchKeyword = activity.searchEdit.getText().toString();
        activity.hideInputKeyBoard(view);       
        activity.loadFirstPage();

    }

}
