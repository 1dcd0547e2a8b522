/*
 * Attached on the settings screen, its click delegates to SettingActivity.hideAvatarPreview, the
 * counterpart of the showAvatarPreview call in SettingItemClickListener.
 */
package com.pingan.life.activity;

import android.view.View;

/**
 * Each tap removes the enlarged avatar preview.
 */
final class SettingItemRefreshListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingItemRefreshListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity.hideAvatarPreview(activity);
    }
}
