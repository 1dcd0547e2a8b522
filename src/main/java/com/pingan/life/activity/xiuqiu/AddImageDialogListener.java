/*
 * Handles the choice made in the add-image list dialog: item 0 picks an image from the album, item
 * 1 captures a camera photo into the activity's tempImagePath, and any other index does nothing.
 */
package com.pingan.life.activity.xiuqiu;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.pingan.life.util.MediaUtil;

final class AddImageDialogListener implements
		android.content.DialogInterface.OnClickListener {
	AddImageDialogListener(final IntroImageItemClickListener parent) {
		this.parent = parent;
	}

	@SuppressLint("SdCardPath")
	public void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		case 0:
			MediaUtil.takeImageFromAlbum(parent.activity,
					644);
			break;
		case 1:
			MediaUtil.takeImageFromCameraToFile(parent.activity,
					643,
					parent.activity.tempImagePath);
			break;
		default:
		}
	}

	final IntroImageItemClickListener parent;
}
