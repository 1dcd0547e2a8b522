/*
 * Pull-to-refresh callbacks for the chat-records list; both the header and footer triggers are
 * empty, so neither gesture reloads anything here.
 */
package com.pingan.life.activity.xiuqiu;

import com.pingan.life.view.xlistview.XListView.Callback;

final class ChattingRecordsRefreshListener implements Callback {
	ChattingRecordsRefreshListener(MyXiuQiuChattingRecordsActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuChattingRecordsActivity activity;

	@Override
	public final void onFooterTriggerd() {
	}

	@Override
	public final void onHeaderTriggerd() {
	}
}
