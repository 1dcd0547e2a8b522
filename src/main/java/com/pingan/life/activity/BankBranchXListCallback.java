/*
 * Load-more callback for the bank branch list. The footer asks for the page after currentPage,
 * from the plain listing or the keyword search; the header does nothing.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

//上拉加载更多监听器
final class BankBranchXListCallback implements XListView.Callback {

    // ------------------------- 成员变量 -------------------------

    final BankBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    BankBranchXListCallback(final BankBranchActivity activity) {

        super();

        this.activity = activity;

    }

    // ------------------------- 事件处理方法 -------------------------

    /*
     * (non-Javadoc)
     * @see com.pingan.life.view.xlistview.XListView.Callback#onHeaderTriggerd()
     */
    @Override
    public final void onHeaderTriggerd() {

    }

    /*
     * (non-Javadoc)
     * @see com.pingan.life.view.xlistview.XListView.Callback#onFooterTriggerd()
     */
    @Override
    public final void onFooterTriggerd() {

        // isReloading chooses the query: true pages the plain list, false pages the search for the
        // current box text. Example: currentPage 1 requests page 2.
        if (activity.isReloading) {
            activity.requestNextPage(activity.currentPage + 1);
        } else {
            activity.searchNextPage(activity.searchEditText.getText().toString(),
                    activity.currentPage + 1);
        }

    }

}
