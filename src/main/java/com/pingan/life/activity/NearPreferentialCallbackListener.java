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
        // Loading more only requests shops; the header path below also runs the fragment step used
        // after a location change.
        fragment.dismissLoadingPopupWindow();
        fragment.requestShopList();
    }

    @Override
    public final void onHeaderTriggerd()
    {
        fragment.dismissLoadingPopupWindow();
        NearPreferentialFragment.access$1900(fragment);
        fragment.requestShopList();
    }
}
