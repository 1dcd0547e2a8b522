/*
 * Click handler that closes the BindCardSettingActivity it holds, as a back or close action.
 */
package com.pingan.life.activity;

import android.view.View;

final class BindCardSettingFinishListener
        implements View.OnClickListener {

    final BindCardSettingActivity activity;

    BindCardSettingFinishListener(
            final BindCardSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
