package com.pingan.life.activity;

import android.view.View;

final class SettingUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingUpdateClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    /**
     * Only calls access$2300, the call the camera and album listeners make after launching.
     */
    @Override
    public final void onClick(View v) {
        SettingActivity.access$2300(activity);
    }
}
