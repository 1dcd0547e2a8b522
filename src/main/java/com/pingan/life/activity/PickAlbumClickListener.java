package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.util.MediaUtil;

final class PickAlbumClickListener implements View.OnClickListener {
    final SettingActivity activity;

    PickAlbumClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    /**
     * Request code 644 pairs with the camera's 643. hidePhotoPanel follows the launch, as it does
     * there.
     */
    @Override
    public final void onClick(View v) {
        MediaUtil.takeImageFromAlbum(activity, 644);
        SettingActivity.hidePhotoPanel(activity);
    }
}
