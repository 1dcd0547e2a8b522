/*
 * Opens MyXiuQiuIntroductionActivity for the chat partner, passing the partner's id as "userid"
 * and the chat activity's pendingCount under the key "type".
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenChatIntroductionClickListener implements OnClickListener {
	OpenChatIntroductionClickListener(XiuQiuChatActivity activity) {
		this.activity = activity;
	}

	final XiuQiuChatActivity activity;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MyXiuQiuIntroductionActivity.class);
		intent.putExtra("userid", activity.chatUser.getId());
		intent.putExtra("type", activity.pendingCount);
		activity.startActivity(intent);
	}
}
