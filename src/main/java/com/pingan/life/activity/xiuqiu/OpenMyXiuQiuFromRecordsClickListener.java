/*
 * Goes from chat records to MyXiuQiuActivity, first clearing the total message counter unless the
 * stored user id is the empty string; unlike OpenChattingRecordsClickListener, it does not copy
 * the id into the activity.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;

final class OpenMyXiuQiuFromRecordsClickListener implements OnClickListener {
	OpenMyXiuQiuFromRecordsClickListener(MyXiuQiuChattingRecordsActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuChattingRecordsActivity activity;

	@Override
	public final void onClick(View v) {
		if (!"".equals(XiuQiuUserManager.INSTANCE.getUserid())) {
			XiuQiuMessageListManager.INSTANCE.cleanTotalNumPlusOne();
		}
		activity.startActivity(MyXiuQiuActivity.class);
	}
}
