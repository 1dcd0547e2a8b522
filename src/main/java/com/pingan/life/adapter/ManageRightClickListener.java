/*
 * Passes a click on the right-hand part of a manage-list row, with its fixed position, to the
 * adapter's rightItemClickListener and refreshes the list. If no listener is set, the click is
 * ignored.
 */
package com.pingan.life.adapter;

import android.view.View;

/**
 * 管理列表项右侧点击事件
 */
final class ManageRightClickListener implements View.OnClickListener {

    private final int position;
    final XiuQiuManageAdapter adapter;

    ManageRightClickListener(XiuQiuManageAdapter xiuqiumanageadapter, int i) {
        adapter = xiuqiumanageadapter;
        position = i;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.rightItemClickListener != null) {
            adapter.rightItemClickListener.onRightItemClick(v, position);
            adapter.notifyDataSetChanged();
        }
    }
}
