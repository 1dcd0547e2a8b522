package com.pingan.life.activity;

import android.view.View;

/**
 * Each tap only runs access$2200 on the settings screen.
 */
final class SettingItemRefreshListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingItemRefreshListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity.access$2200(activity);
    }
}
