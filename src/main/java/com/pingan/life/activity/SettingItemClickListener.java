/*
 * Dispatches clicks from several rows of the settings screen by view id. The name, picture,
 * picture container and account rows need a logged-in user; without one they show the
 * not-logged-in toast and open the login screen. The remaining rows act without checking login.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

final class SettingItemClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingItemClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        // Any id not listed reaches default and the click does nothing.
        switch (v.getId()) {
            case R.id.user_name_container:
                if (UserManager.INSTANCE.isLogin()) {
                    activity.startActivity(SetNameActivity.class);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, Toast.LENGTH_SHORT).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case R.id.user_pic:
                if (UserManager.INSTANCE.isLogin()) {
                    // Tapping the picture itself shows the enlarged preview, while the container
                    // row below opens the photo panel.
                    SettingActivity.showAvatarPreview(activity);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, Toast.LENGTH_SHORT).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case R.id.user_pic_container:
                if (UserManager.INSTANCE.isLogin()) {
                    SettingActivity.showPhotoPanel(activity);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, Toast.LENGTH_SHORT).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case R.id.setting_account_config:
                if (UserManager.INSTANCE.isLogin()) {
                    // The account row opens no screen here; it calls requestCardNo on the
                    // activity.
                    SettingActivity.requestCardNo(activity);
                    return;
                } else {
                    Toast.makeText(activity, R.string.login_unlogin, Toast.LENGTH_SHORT).show();
                    activity.startActivity(LoginActivity.class);
                    return;
                }
            case R.id.setting_goto_login:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            // These last three rows only open a screen or run the version check, and none of them
            // consults login state.
            case R.id.modify_password:
                activity.startActivity(AboutActivity.class);
                return;
            case R.id.modify_trade_pwd:
                SettingActivity.checkVersionUpdate(activity);
                return;
            case R.id.setting_addr_book:
                activity.startActivity(ContactUsActivity.class);
                return;
            default:
                return;
        }
    }
}
