/*
 * Launches the camera through MediaUtil, passing 643 and the activity's tempAvatarPath as the
 * target file, then hides the photo panel.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.util.MediaUtil;

final class TakePhotoClickListener implements View.OnClickListener {
    final SettingActivity activity;

    TakePhotoClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        MediaUtil.takeImageFromCameraToFile(activity, 643, activity.tempAvatarPath);
        SettingActivity.hidePhotoPanel(activity);
    }
}
