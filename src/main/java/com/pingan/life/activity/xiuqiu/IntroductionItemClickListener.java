/*
 * Shows a tapped photo enlarged in a dialog that nearly fills the screen; tapping the image
 * dismisses the dialog through DismissDialogClickListener.
 */
package com.pingan.life.activity.xiuqiu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import com.pingan.life.R;

final class IntroductionItemClickListener implements OnItemClickListener {
	IntroductionItemClickListener(MyXiuQiuIntroductionActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuIntroductionActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The tapped photo (a local bitmap, or the cached one of its path) is stretched to 800 by
		// 800, so its aspect ratio is not kept.
		final Object photo = parent.getItemAtPosition(position);
		// Any item that is not a Bitmap is cast to String, so another item type throws
		// ClassCastException.
		final Bitmap image = photo instanceof Bitmap ? (Bitmap) photo : activity.getCachedUserImage((String) photo);

		final Dialog dialog = new Dialog(activity);
		final View dialogView = View.inflate(activity,
				R.layout.diaglog, null);
		final ImageView imageView = (ImageView) dialogView
				.findViewById(R.id.imageview);
		imageView.setImageBitmap(Bitmap.createScaledBitmap(image, 800, 800,
				true));
		dialog.setContentView(dialogView);
		imageView.setOnClickListener(new DismissDialogClickListener(this,
				dialog));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The window spans the full display width and is 100 pixels shorter than the display; on a
		// 1080 by 1920 screen it is 1080 by 1820, applied before show.
		lp.width = activity.getResources().getDisplayMetrics().widthPixels;
		lp.height = activity.getResources().getDisplayMetrics().heightPixels - 100;
		window.setAttributes(lp);
		dialog.show();
	}
}
