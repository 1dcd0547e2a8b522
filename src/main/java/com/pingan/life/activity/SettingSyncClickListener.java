package com.pingan.life.activity;

import android.view.View;

/**
 * Hides the photo panel, as the camera and album listeners do after launching.
 */
final class SettingSyncClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSyncClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity.hidePhotoPanel(activity);
    }
}
