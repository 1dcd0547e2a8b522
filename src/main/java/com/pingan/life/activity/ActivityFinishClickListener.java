/*
 * Closes the settings screen when the view it is attached to is clicked, by calling finish on the
 * SettingActivity given at construction.
 */
package com.pingan.life.activity;

import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ActivityFinishClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
