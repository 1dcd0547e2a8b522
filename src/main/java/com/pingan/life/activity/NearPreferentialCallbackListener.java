package com.pingan.life.activity;

import com.pingan.life.view.xlistview.XListView;

final class NearPreferentialCallbackListener implements XListView.Callback
{
    final NearPreferentialFragment fragment;

    NearPreferentialCallbackListener(NearPreferentialFragment nearpreferentialfragment)
    {
        fragment = nearpreferentialfragment;
    }

    @Override
    public final void onFooterTriggerd()
    {
        // Loading more asks for the page after currentPage; the header path below goes back to
        // page 1, as after a location change.
        fragment.dismissLoadingPopupWindow();
        fragment.currentPage++;
        fragment.requestShopList();
    }

    @Override
    public final void onHeaderTriggerd()
    {
        fragment.dismissLoadingPopupWindow();
        fragment.resetPage();
        fragment.requestShopList();
    }
}
