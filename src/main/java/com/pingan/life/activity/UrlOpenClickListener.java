/*
 * Opens the stored URL in whatever app handles a VIEW intent for it, then finishes the settings
 * screen; unlike DialogOpenUrlClickListener it has no dialog to dismiss.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlOpenClickListener implements View.OnClickListener {
    final SettingActivity activity;
    private final String url;

    UrlOpenClickListener(SettingActivity settingActivity, String url) {
        activity = settingActivity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // Uri.parse does not validate the string; a URL that nothing can handle makes
        // startActivity throw before finish is reached.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();
    }
}
