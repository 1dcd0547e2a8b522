package com.pingan.life.activity.xiuqiu;

import android.app.Activity;
import android.view.View;

import com.pingan.common.common.DialogTools;

/**
 * Asks for confirmation before deleting the photo at position. adapter.context must be an
 * Activity, or the casts below throw ClassCastException.
 */
final class DeleteConfirmListener implements View.OnClickListener {
	DeleteConfirmListener(final MyXiuQiuIntroductionAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(final View view) {
		new DialogTools((Activity) adapter.context)
				.showTwoButtonAlertDialog(adapter.context
						.getString(2131296580),
						(Activity) adapter.context, adapter.context
								.getString(2131296258),
						adapter.context
								.getString(2131296259),
						new DeleteConfirmYesListener(this, position),
						new DeleteCancelListener(this));

	}

	private final int position;
	final MyXiuQiuIntroductionAdapter adapter;
}
