/*
 * Runs when a delete is confirmed: it removes the friend through the records activity, deletes the
 * stored messages for the peer's stateid from MessageDB, then closes the row's swiped-open area.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.bean.XiuQiuChattingRecordsBean.XiuQiuChattingRecords;
import com.pingan.life.view.XiuQiuListView;
import com.pingan.life.xiuqiu.util.MessageDB;

final class DeleteRecordConfirmListener implements OnClickListener {
	DeleteRecordConfirmListener(ChattingRecordsDeleteListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	final ChattingRecordsDeleteListener parent;

	private final int position;
	
	@Override
	public final void onClick(View v) {
		// The record is read at confirm time using the position captured when the dialog opened,
		// so that position must still index activity.records.
		XiuQiuChattingRecords item = (XiuQiuChattingRecords) parent.activity.records.get(position);
		MyXiuQiuChattingRecordsActivity.deleteFriend(parent.activity, item.userandaballid);
		new MessageDB(parent.activity.getApplicationContext()).deleteById_N(item.stateid);
		// hiddenRight receives the static XiuQiuListView.mPreItemView held by that class, not a
		// view looked up from position.
		parent.activity.listView.hiddenRight(XiuQiuListView.mPreItemView);
	}
}
