/*
 * Registers a receiver for the xiuqiu message action in onStart and unregisters it in onStop, so
 * it listens only between those calls. Subclasses supply getMessage, and close broadcasts that
 * same action before finishing.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.pingan.life.activity.BaseActivity;

/**
 * 实现抽象类：广播接收类并监听消息。
 * */
public abstract class BroadcastBaseActivity extends BaseActivity {

	private BroadcastReceiver receiver = new ChatMessageReceiver(
			BroadcastBaseActivity.this);

	/**
	 * 在onCreate()方法后onStart（）为开始方法 创建并注册一个广播
	 */
	@Override
	public void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pingan.life.xiuqiu.message");
		// Not exported, so broadcasts from other apps do not reach this receiver.
		registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
	}

	/**
	 * 在onStop时取消广播
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onStart; unregistering a receiver that is not registered
		// throws.
		unregisterReceiver(receiver);
	}

	/**
	 * 抽象获取消息方法
	 */
	public abstract void getMessage(ChatMsgEntity entity);

	/**
	 * 关闭方法，关闭同时发送消息广播。
	 */
	public void close() {
		Intent it = new Intent();
		it.setAction("com.pingan.life.xiuqiu.message");
		sendBroadcast(it);
		finish();
	}

}
