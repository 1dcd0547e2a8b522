/*
 * Opens a chat with the peer of a tapped chat-record row after clearing that peer's unread
 * counters, and passes the peer to XiuQiuChatActivity as a User extra under the key "user".
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.bean.XiuQiuChattingRecordsBean.XiuQiuChattingRecords;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.xiuqiu.bean.User;

final class ChattingRecordItemClickListener implements OnItemClickListener {
	ChattingRecordItemClickListener(MyXiuQiuChattingRecordsActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuChattingRecordsActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// The adapter position counts list header views, so the header count is subtracted before
		// indexing activity.records; with one header, tapping position 3 reads records.get(2).
		pos = pos - activity.listView.getHeaderViewsCount();
		XiuQiuChattingRecords item = (XiuQiuChattingRecords) activity.records.get(pos);
		// Marks the peer's messages read before the chat opens: counters are keyed by the sender id
		// (stateid); its count leaves the total, then is cleared.
		XiuQiuMessageListManager.INSTANCE.setTotalNumDeleteBallIdNum(item.stateid);
		XiuQiuMessageListManager.INSTANCE.cleanFromBallIdNumPlusOne(item.stateid);
		User user = new User();
		user.setName(item.username);
		// stateid and aballid are strings parsed as ints, so a non-numeric value throws
		// NumberFormatException before the chat opens.
		user.setId(Integer.parseInt(item.stateid));
		user.setImg(item.peopleimg);
		user.setballId(Integer.parseInt(item.aballid));
		user.setNick(item.nick);
		user.setNickState(item.nickstate);
		Intent intent = new Intent(activity, XiuQiuChatActivity.class);
		intent.putExtra("user", user);
		activity.startActivity(intent);
	}
}
