/*
 * Closes the preview dialog it was built with when the clicked view is tapped; that dialog is
 * fixed at construction.
 */
package com.pingan.life.activity.xiuqiu;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener2 implements View.OnClickListener {
	DismissDialogClickListener2(final IntroImageItemClickListener parent,
			final Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public final void onClick(final View view) {
		dialog.dismiss();
	}

	private final Dialog dialog;
	final IntroImageItemClickListener parent;
}
