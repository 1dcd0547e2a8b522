package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

/**
 * Routes taps on the settings rows by view id. Ids not listed reach default and are ignored.
 */
final class SettingItemClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingItemClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131099839:
                // This row and the next three need a signed-in user. Otherwise a short toast shows
                // and the login screen opens, and the user must tap the row again after signing
                // in.
                if (UserManager.INSTANCE.isLogin()) {
                    activity.startActivity(SetNameActivity.class);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, 0).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case 2131099838:
                if (UserManager.INSTANCE.isLogin()) {
                    SettingActivity.showAvatarPreview(activity);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, 0).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case 2131099837:
                if (UserManager.INSTANCE.isLogin()) {
                    SettingActivity.showPhotoPanel(activity);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, 0).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case 2131099841:
                if (UserManager.INSTANCE.isLogin()) {
                    SettingActivity.requestCardNo(activity);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, 0).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case 2131099842:
                // Opens this app's own store listing, so an installed app must handle market:
                // URIs.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            // The remaining rows work whether or not a user is signed in.
            case 2131099843:
                activity.startActivity(AboutActivity.class);
                return;
            case 2131099844:
                SettingActivity.checkVersionUpdate(activity);
                return;
            case 2131099845:
                activity.startActivity(ContactUsActivity.class);
                return;
            default:
                return;
        }
    }
}
