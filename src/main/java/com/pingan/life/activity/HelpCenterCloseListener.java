/*
 * Finishes the HelpCenterSubContentActivity it was built with when clicked, closing that screen;
 * the clicked view is not inspected.
 */
package com.pingan.life.activity;

import android.view.View;

final class HelpCenterCloseListener implements View.OnClickListener {

    final HelpCenterSubContentActivity activity;

    HelpCenterCloseListener(final HelpCenterSubContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
