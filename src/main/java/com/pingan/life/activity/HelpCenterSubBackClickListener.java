/*
 * Click handler that closes the HelpCenterSubActivity it holds, as a back action.
 */
package com.pingan.life.activity;

import android.view.View;

final class HelpCenterSubBackClickListener implements
        View.OnClickListener {

    final HelpCenterSubActivity activity;

    HelpCenterSubBackClickListener(
            final HelpCenterSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
