package com.pingan.life.activity;

import android.view.View;

/**
 * Setting this listener makes the view clickable, so taps are consumed and do nothing.
 */
final class EmptyClickListener implements View.OnClickListener {
    final SettingActivity activity;

    EmptyClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
