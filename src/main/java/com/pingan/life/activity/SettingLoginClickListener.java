/*
 * Opens the login screen on click through SettingActivity's startActivity that takes a class, with
 * no login check first.
 */
package com.pingan.life.activity;

import android.view.View;

final class SettingLoginClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingLoginClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(LoginActivity.class);
    }
}
