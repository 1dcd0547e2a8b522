package com.pingan.life.activity;

import android.view.View;

/**
 * Makes the same access$2300 call as the update, camera and album listeners.
 */
final class SettingSyncClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSyncClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity.access$2300(activity);
    }
}
