/*
 * On click, calls establishRelations and then robBall with the shown user's ball id, then opens
 * XiuQiuChatActivity with a new User copied field by field from activity.user.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.view.View;

import com.pingan.life.xiuqiu.bean.User;

final class RobChatClickListener implements View.OnClickListener
{
	final RobXiuQiuActivity activity;

	RobChatClickListener(final RobXiuQiuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v)
	{
		// 显示对话界面
		RobXiuQiuActivity.establishRelations(activity, Integer.toString(activity.user.getballId()));
		RobXiuQiuActivity.robBall(activity, Integer.toString(activity.user.getballId()));
		User user = new User();
		user.setName(activity.user.getName());
		user.setId(activity.user.getId());
		user.setImg(activity.user.getImg());
		user.setballId(activity.user.getballId());
		user.setNick(activity.user.getNick());
		user.setNickState(activity.user.getNickState());
		Intent intent = new Intent(activity, XiuQiuChatActivity.class);
		intent.putExtra("user", user);
		activity.startActivity(intent);
		// The profile is made unclickable once the chat opens, so another tap cannot repeat both
		// calls.
		activity.profileLayout.setClickable(false);
	}
}
