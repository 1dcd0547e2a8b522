/*
 * Opens the two-button delete confirmation for one photo position fixed at construction. The
 * confirm button goes to DeleteConfirmYesListener and the cancel button to DeleteCancelListener,
 * and both reach the adapter through this listener.
 */
package com.pingan.life.activity.xiuqiu;

import android.app.Activity;
import android.view.View;

import com.pingan.common.common.DialogTools;
import com.pingan.life.R;

final class DeleteConfirmListener implements View.OnClickListener {
	DeleteConfirmListener(final MyXiuQiuIntroductionAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(final View view) {
		// adapter.context is cast to Activity, so the adapter must be built with an Activity
		// context.
		new DialogTools((Activity) adapter.context)
				.showTwoButtonAlertDialog(adapter.context
						.getString(R.string.confirm_delete),
						(Activity) adapter.context, adapter.context
								.getString(R.string.confirm),
						adapter.context
								.getString(R.string.cancel),
						new DeleteConfirmYesListener(this, position),
						new DeleteCancelListener(this));

	}

	private final int position;
	final MyXiuQiuIntroductionAdapter adapter;
}
