/*
 * Dismisses the dialog it was built with when clicked; IntroductionItemClickListener sets it on
 * the enlarged photo, so tapping the image closes the viewer.
 */
package com.pingan.life.activity.xiuqiu;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogClickListener implements OnClickListener {
	DismissDialogClickListener(IntroductionItemClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	final IntroductionItemClickListener parent;

	private final Dialog dialog;

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
