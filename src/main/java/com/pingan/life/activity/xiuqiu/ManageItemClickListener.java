/*
 * Row-tap handler for the manage list whose onItemClick is empty, so tapping a row does nothing;
 * deletion goes through ManageRightItemClickListener.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class ManageItemClickListener implements OnItemClickListener {
	ManageItemClickListener(XiuQiuManageActivity activity) {
		this.activity = activity;
	}

	final XiuQiuManageActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}
}
