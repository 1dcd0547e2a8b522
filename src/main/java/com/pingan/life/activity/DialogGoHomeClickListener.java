/*
 * Dialog button handler that dismisses the dialog and then starts NewMainActivity from the
 * activity it was built with. That activity itself is not finished.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.common.view.CustomDialog;

final class DialogGoHomeClickListener implements View.OnClickListener {
	
	final BaseActivity activity;
	private final CustomDialog dialog;
	
	DialogGoHomeClickListener(final BaseActivity activity, final CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View arg0) {
		dialog.dismiss();
		final Intent intent = new Intent(activity, NewMainActivity.class);
		activity.startActivity(intent);
	}
}
