/*
 * Runs a five-minute countdown that ticks every minute, sends a heartbeat frame on alternate
 * ticks, and stops XiuQiuMsgService when it runs out. ClientThreadMessageListener restarts it on
 * each heartbeat reply.
 */
package com.pingan.life.xiuqiu.client;

import android.content.Intent;
import android.os.CountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

final class HeartbeatTimer extends CountDownTimer {
	final ClientThread thread;
	// 是否跳过onTick()处理
	private boolean skipTick = true;

	public HeartbeatTimer(ClientThread thread) {
		// 五分钟，60s的倒计时
		super(1000 * 60 * 5, 1000 * 60);
		this.thread = thread;
	}

	@Override
	public final void onFinish() {
		// 当计时器结束时，跳过下一个onTick()
		skipTick = true;
		Intent intent = new Intent(thread.context,XiuQiuMsgService.class);
		thread.context.stopService(intent);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// 如果标识是true，就证明是第一次调用时间，不处理
		if (skipTick == true) {
			skipTick = false;
		} else {
			// 如果是false，就发送一个心跳信息给服务器端
			if (thread.outputThread != null) {
				
				try {
					JSONObject message = new JSONObject();
					JSONObject head = new JSONObject();
					JSONObject body = new JSONObject();// 空
					// Builds {"head":{"rspCode":"2"},"body":{}} in GBK, the same code the input
					// thread treats as a heartbeat.
					head.put("rspCode","2");
					message.put("head",head);
					message.put("body",body);
					byte[] out_str = null;
					try {
						out_str = message.toString().getBytes("gbk");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					thread.outputThread.setMsg(out_str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}else{
				Intent intent = new Intent(thread.context,XiuQiuMsgService.class);
				thread.context.stopService(intent);
			}
			// 当计时器再次结束时，会调用一次onTick(),所以需要标识一下是第一次时间的调用，还是第二次
			skipTick = true;
		}
	}
}
