/*
 * Connects the pull gestures of HomePage1Activity's XListView to paged merchant loading.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView.Callback;

final class HomePage1ActivityRefreshCallback implements Callback {
    
    final HomePage1Activity activity;
    
    HomePage1ActivityRefreshCallback(final HomePage1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFooterTriggerd() {
        // The loading popup is dismissed first, then the next page is requested; after page 2 this
        // asks for page 3.
        activity.dismissLoadingPopupWindow();
        activity.loadPage(activity.currentPage + 1);
    }

    @Override
    public final void onHeaderTriggerd() {
        activity.dismissLoadingPopupWindow();
        // A header pull resets the merchant list and starts again from page 1.
        HomePage1Activity.resetMerchantList(activity);
        activity.loadPage(1);
    }

}
