/*
 * Reacts to page selection in the home view pager; the scroll state and scroll offset callbacks
 * are empty.
 */
package com.pingan.life.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.pingan.common.slidingmenu.app.SlidingFragmentActivity;

final class HomePageChangeListener implements OnPageChangeListener {

    final HomeFragment fragment;

    HomePageChangeListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset,
            final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int position) {
        // On page 0 the pager is removed from the sliding menu's ignored views, on any other page
        // it is added. The host activity must be a SlidingFragmentActivity or the cast throws.
        if (position == 0) {
            ((SlidingFragmentActivity) fragment.getActivity()).getSlidingMenu().removeIgnoredView(
                    fragment.viewPager);
        } else {
            ((SlidingFragmentActivity) fragment.getActivity()).getSlidingMenu().addIgnoredView(
                    fragment.viewPager);
        }
        // The selected position is then passed to updateDots.
        fragment.updateDots(position);
    }
}
