/*
 * Launches the camera to save a photo to MoreFragment's static avatarFilePath, then hides the
 * fragment's picture menu so it does not stay open.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.util.MediaUtil;

final class CameraCaptureClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    CameraCaptureClickListener(MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        MediaUtil.takeImageFromCameraToFile(fragment.getActivity(), 643, MoreFragment.avatarFilePath);
        MoreFragment.hidePictureMenu(fragment);
    }
}
