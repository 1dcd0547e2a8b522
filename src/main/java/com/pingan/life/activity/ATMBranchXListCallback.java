/*
 * Load-more callback for the ATM and branch list. When the list footer fires, it asks the activity
 * for the page after currentPage, either from the plain listing or from the keyword search;
 * pull-down on the header does nothing.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

//上拉加载更多监听器
final class ATMBranchXListCallback implements XListView.Callback {

    // ------------------------- 成员变量 -------------------------

    final ATMBranchActivity activity;

    // ------------------------- 构造函数 -------------------------

    ATMBranchXListCallback(final ATMBranchActivity activity) {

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

        // resetSearch picks which query to continue. True pages the unfiltered list; false pages
        // the search for the text now in searchEdit. Example: currentPage 2 with false requests
        // page 3 of that keyword.
        if (activity.resetSearch) {
            activity.requestNextPage(activity.currentPage + 1);
        } else {
            activity.requestKeywordNextPage(activity.searchEdit.getText().toString(), activity.currentPage + 1);
        }

    }

}
