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
        // Pull-down clears the stored merchants before reloading page 1, so old rows are dropped.
        activity.clearMerchants();
        activity.loadPage(1);
    }

    @Override
    public final void onFooterTriggerd() {
        // Pull-up asks for the page after currentPage, e.g. page 2 leads to page 3.
        activity.loadPage(activity.currentPage + 1);
    }

}
