/*
 * Pull-to-refresh and load-more callback for the activity-and-shop list. The header reloads page 1
 * and the footer loads the page after currentPage.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

//下拉刷新监听器
final class AttendActivityShopXListCallback implements XListView.Callback { 

    // ------------------------- 成员变量 -------------------------

    final AttendActivityShopActivity activity;

    // ------------------------- 构造函数 -------------------------

    AttendActivityShopXListCallback(final AttendActivityShopActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onHeaderTriggerd() {
        // Pull-down reloads page 1; its reply replaces the old rows.
        activity.currentPage = 1;
        activity.loadPage(1);
    }

    @Override
    public final void onFooterTriggerd() {
        // Example: with currentPage 2 the footer requests page 3; currentPage is not changed here.
        activity.loadPage(activity.currentPage + 1);
    }

}
