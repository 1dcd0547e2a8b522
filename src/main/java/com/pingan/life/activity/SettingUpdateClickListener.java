/*
 * Runs SettingActivity.checkVersionUpdate on click, the same call the modify_trade_pwd row makes
 * in SettingItemClickListener.
 */
package com.pingan.life.activity;

import android.view.View;

final class SettingUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingUpdateClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    /**
     * Checks for a new version.
     */
    @Override
    public final void onClick(View v) {
        SettingActivity.checkVersionUpdate(activity);
    }
}
