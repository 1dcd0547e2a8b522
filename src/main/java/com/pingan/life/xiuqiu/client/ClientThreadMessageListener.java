/*
 * Handles the input thread's callbacks for ClientThread. A heartbeat cancels and restarts the
 * heartbeat countdown. Any other message is broadcast within the app's own package with the entity
 * under "message", and then the sender's id goes to setMessageNum.
 */
package com.pingan.life.xiuqiu.client;

import android.content.Intent;

import com.pingan.life.activity.xiuqiu.ChatMsgEntity;

final class ClientThreadMessageListener implements MessageListener {

	final ClientThread thread ;

	ClientThreadMessageListener(ClientThread thread) {
		this.thread = thread;
	}

	@Override
	public final void Message(ChatMsgEntity msg) {
		if (msg.getIsHeartbeat()) {
			thread.heartbeat.cancel();
			thread.heartbeat.start();
		} else {
			// 收到消息后，发送广播
			Intent intent = new Intent();
			intent.setAction("com.pingan.life.xiuqiu.message");
			intent.setPackage(thread.context.getPackageName());
			intent.putExtra("message", msg);
			thread.context.sendBroadcast(intent);
			thread.setMessageNum(msg.getFromuserid());
		}
	}

}
