/*
 * Handles taps on the photo grid. Outside edit mode, a tap on the last cell while the plus tile
 * shows opens an album/camera chooser handled by AddImageDialogListener. Any other tap opens a
 * near full-screen preview of that bitmap, which closes when the image is tapped.
 */
package com.pingan.life.activity.xiuqiu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.pingan.life.R;

final class IntroImageItemClickListener implements AdapterView.OnItemClickListener {
	IntroImageItemClickListener(
			final MyXiuQiuIntroductionEditActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(final AdapterView<?> parentView, final View itemView,
			final int position, final long id) {
		// All three checks are needed, because the plus tile is the last entry only while
		// getShowPlusImg is true and edit mode is off.
		if (!activity.photoAdapter.getIsEditModeMode()
				&& position == activity.photoBitmaps.size() - 1
				&& activity.photoAdapter.getShowPlusImg()) {
			new AlertDialog.Builder(activity.context)
					.setItems(
							new String[] {
									"画册添加", "拍照添加"
							},
							new AddImageDialogListener(
									this)).create().show();
		} else {
			// The item image's tag must be an int[] with at least two entries; entries 0 and 1
			// become the scaled preview's width and height.
			final int[] tagValue = (int[]) ((ImageView) itemView
					.findViewById(R.id.personal_photo_item_image)).getTag();
			final Bitmap bitmap = activity.photoBitmaps.get(position);
			final Dialog dialog = new Dialog(activity.context);
			View dialogFrontViewContent = View.inflate(activity.context,
					R.layout.diaglog, null);
			ImageView dialogImageView = (ImageView) dialogFrontViewContent
					.findViewById(R.id.imageview);

			dialogImageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
					tagValue[0], tagValue[1], true));

			dialog.setContentView(dialogFrontViewContent);
			dialogImageView
					.setOnClickListener(new DismissDialogClickListener2(this,
							dialog));

			Window win = dialog.getWindow();
			WindowManager.LayoutParams lp = win.getAttributes();
			lp.width = activity.getResources().getDisplayMetrics().widthPixels;
			// The window spans the full screen width and the screen height minus 100 pixels; on a
			// 1920-pixel-high screen that gives 1820.
			lp.height = activity.getResources().getDisplayMetrics().heightPixels - 100;
			win.setAttributes(lp);
			dialog.show();
		}
	}

	final MyXiuQiuIntroductionEditActivity activity;
}
