/*
 * On click, dismisses the given dialog, opens the stored URL through a VIEW intent, and then
 * finishes the settings screen.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.common.view.CustomDialog;

final class DialogOpenUrlClickListener implements View.OnClickListener {
    final SettingActivity activity;
    private final CustomDialog dialog;
    private final String url;

    DialogOpenUrlClickListener(SettingActivity settingActivity, CustomDialog dialog, String url) {
        activity = settingActivity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // finishing window.
        dialog.dismiss();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // starting a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();
    }
}
