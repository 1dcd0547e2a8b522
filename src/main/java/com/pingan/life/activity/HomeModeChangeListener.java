/*
 * Stops the home view pager from paging by touch while the second home page is in edit mode.
 */
package com.pingan.life.activity;

import com.pingan.life.activity.HomePage2Fragment.OnModeChangeListener;

final class HomeModeChangeListener implements OnModeChangeListener {

    final HomeFragment fragment;

    HomeModeChangeListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onModeChange(final boolean isEditMode) {
        // Entering edit mode turns touch off on viewPager, and leaving it turns touch back on, so
        // every mode change sets the pager's state.
        if (isEditMode) {
            fragment.viewPager.setTouchable(false);
        } else {
            fragment.viewPager.setTouchable(true);
        }
    }

}
