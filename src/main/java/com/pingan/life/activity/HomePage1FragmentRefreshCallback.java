/*
 * Connects the pull gestures of HomePage1Fragment's XListView to paged merchant loading.
 */
package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView.Callback;

final class HomePage1FragmentRefreshCallback implements Callback {
    
    final HomePage1Fragment fragment;
    
    HomePage1FragmentRefreshCallback(final HomePage1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFooterTriggerd() {
        // The loading popup is dismissed first, then the next page is requested; after page 2 this
        // asks for page 3.
        fragment.dismissLoadingPopupWindow();
        fragment.loadPage(fragment.currentPage + 1);
    }

    @Override
    public final void onHeaderTriggerd() {
        fragment.dismissLoadingPopupWindow();
        // A header pull resets the merchant list and starts again from page 1.
        HomePage1Fragment.resetMerchantList(fragment);
        fragment.loadPage(1);
    }

}
