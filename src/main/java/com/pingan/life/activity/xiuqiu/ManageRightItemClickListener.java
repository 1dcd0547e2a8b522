/*
 * Deletes the ball on the tapped row by passing its aballid to deleteXiuQiu, then closes the
 * swiped-open area.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;

import com.pingan.life.adapter.XiuQiuManageAdapter.onRightItemClickListener;
import com.pingan.life.bean.ManageXiuQiuBean.ManageXiuQiu;
import com.pingan.life.view.XiuQiuListView;

final class ManageRightItemClickListener implements onRightItemClickListener {
	ManageRightItemClickListener(XiuQiuManageActivity activity) {
		this.activity = activity;
	}

	final XiuQiuManageActivity activity;

	@Override
	public final void onRightItemClick(View v, int position) {
		// Unlike the row-tap listeners, position is used directly with no header count subtracted.
		ManageXiuQiu item = (ManageXiuQiu) activity.items.get(position);
		activity.deleteXiuQiu(item.aballid);
		activity.listView.hiddenRight(XiuQiuListView.mPreItemView);
	}
}
