/*
 * Open listener for MainActivity's sliding menu; onOpen is empty, so opening the menu triggers
 * nothing here.
 */
package com.pingan.life.activity;

import com.pingan.common.slidingmenu.SlidingMenu.OnOpenListener;

final class MainActivitySlidingOpenListener implements OnOpenListener {

    final MainActivity activity;

    MainActivitySlidingOpenListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
    }

}
