/*
 * Handles the delete action shown on a chat-record row by asking for confirmation in a two-button
 * dialog; only the confirm button gets a listener, and that listener receives the row position and
 * does the deletion.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

import com.pingan.common.common.DialogTools;
import com.pingan.life.R;
import com.pingan.life.adapter.XiuQiuChattingRecordsAdapter.onRightItemClickListener;

final class ChattingRecordsDeleteListener implements
		onRightItemClickListener {
	ChattingRecordsDeleteListener(MyXiuQiuChattingRecordsActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuChattingRecordsActivity activity;

	@Override
	public final void onRightItemClick(View v, int position) {
		DialogTools dialog = new DialogTools(activity);
		// The cancel button is given a null listener.
		dialog.showTwoButtonAlertDialog(activity.getString(R.string.deleted_friend_ship), activity,
				activity.getString(R.string.confirm),
				activity.getString(R.string.cancel),
				new DeleteRecordConfirmListener(this, position), null);
	}
}
