/*
 * When a dialog on the settings screen is cancelled, finishes that screen and then calls its
 * exitApp, in that order.
 */
package com.pingan.life.activity;

import android.content.DialogInterface;

final class SettingCancelListener implements DialogInterface.OnCancelListener {
    final SettingActivity activity;

    SettingCancelListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
        activity.exitApp();
    }
}
