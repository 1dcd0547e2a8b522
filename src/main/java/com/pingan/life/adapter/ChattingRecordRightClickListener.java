/*
 * Handles a click on the right-hand part of a chat-record row. It keeps the row position given at
 * construction and passes the click to the adapter's rightItemClickListener, then refreshes the
 * list.
 */
package com.pingan.life.adapter;

import android.view.View;

/**
 * 聊天记录列表项右侧点击事件
 */
final class ChattingRecordRightClickListener implements View.OnClickListener {

    private final int position;
    final XiuQiuChattingRecordsAdapter adapter;

    ChattingRecordRightClickListener(XiuQiuChattingRecordsAdapter xiuqiuchattingrecordsadapter,
            int i) {
        adapter = xiuqiuchattingrecordsadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the click does nothing and the list is not refreshed.
        if (adapter.rightItemClickListener != null) {
            adapter.rightItemClickListener.onRightItemClick(v, position);
            adapter.notifyDataSetChanged();
        }
    }
}
