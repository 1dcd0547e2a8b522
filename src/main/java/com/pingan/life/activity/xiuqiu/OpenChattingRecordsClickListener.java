/*
 * Opens the chat-records list from MyXiuQiuActivity after copying the current id from
 * XiuQiuUserManager into the activity's userid.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;

final class OpenChattingRecordsClickListener implements OnClickListener {
	OpenChattingRecordsClickListener(MyXiuQiuActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuActivity activity;

	@Override
	public final void onClick(View v) {
		activity.userid = XiuQiuUserManager.INSTANCE.getUserid();
		// Only a userid equal to the empty string skips clearing the total counter; a null id
		// still clears it, and the list opens either way.
		if (!"".equals(activity.userid)) {
			XiuQiuMessageListManager.INSTANCE.cleanTotalNumPlusOne();
		}

		activity.startActivity(MyXiuQiuChattingRecordsActivity.class);
	}
}
