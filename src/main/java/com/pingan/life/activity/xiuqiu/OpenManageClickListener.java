/*
 * Opens XiuQiuManageActivity from MyXiuQiuActivity through its class-based startActivity helper.
 */
package com.pingan.life.activity.xiuqiu;

import android.view.View;
import android.view.View.OnClickListener;

final class OpenManageClickListener implements OnClickListener {
	OpenManageClickListener(MyXiuQiuActivity activity) {
		this.activity = activity;
	}

	final MyXiuQiuActivity activity;

	@Override
	public final void onClick(View v) {
		activity.startActivity(XiuQiuManageActivity.class);
	}
}
