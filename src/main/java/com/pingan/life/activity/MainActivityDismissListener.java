/*
 * Hides a given layout and turns sliding of MainActivity's menu back on when clicked.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.RelativeLayout;

final class MainActivityDismissListener implements View.OnClickListener {
    
    final MainActivity activity;
    
    /**
     * The layout hidden on click, fixed when the listener is built.
     */
    private final RelativeLayout layout;

    MainActivityDismissListener(final MainActivity activity, final RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(final View v) {
        layout.setVisibility(View.GONE);
        activity.getSlidingMenu().setSlidingEnabled(true);
    }

}
