/*
 * Dismisses the enlarged-photo dialog when its picture is tapped; UserImageItemClickListener
 * attaches this listener to that dialog's ImageView.
 */
package com.pingan.life.activity.xiuqiu;

import android.app.Dialog;
import android.view.View;

final class ImageDialogDismissListener implements View.OnClickListener
{
	private final Dialog dialog;
	final UserImageItemClickListener outer;

	ImageDialogDismissListener(final UserImageItemClickListener outer, final Dialog dialog)
	{
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v)
	{
		dialog.dismiss();
	}
}
