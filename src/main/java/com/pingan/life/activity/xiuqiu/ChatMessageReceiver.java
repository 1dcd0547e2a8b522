/*
 * Passes each broadcast to the activity: a "message" extra goes to getMessage, and a broadcast
 * without that extra closes the activity.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "消息监听"广播的接收者 可以根据自己需求执行相应操作
 */
final class ChatMessageReceiver extends BroadcastReceiver
{
	final BroadcastBaseActivity activity;

	ChatMessageReceiver(final BroadcastBaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent)
	{
		ChatMsgEntity entity = (ChatMsgEntity) intent.getSerializableExtra("message");
		if (entity != null)
		{
			activity.getMessage(entity);
		}
		else
		{
			activity.close();
		}
	}
}
