package com.pingan.life.xiuqiu.client;

import android.content.Context;
import android.content.Intent;

import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.CalculateIndexUtil;
import com.pingan.life.xiuqiu.util.MessageDB;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the socket, starts one writer and one reader over it, sends the user id, then starts the
 * heartbeat timer.
 */
public class ClientThread extends Thread {

	private Socket socket;
	private ClientInputThread inputThread;
	ClientOutputThread outputThread;
	private String host;
	private int port;
	private MessageDB db;
	final Client owner;
	Context context;
	/**
	 * Created in the constructor, but started only after the socket connects.
	 */
	HeartbeatTimer heartbeat;
	
	public ClientThread(Client client,String host, int port, MessageDB db,Context context) {
		super();
		this.owner = client;
		this.host = host;
		this.port = port;
		this.db = db;
		this.context = context;
		heartbeat = new HeartbeatTimer(this);
	}

	public ClientInputThread getIn(){
    	return this.inputThread != null ? this.inputThread : null;
    }
    
    public ClientOutputThread getOut(){
    	return this.outputThread != null ? this.outputThread : null;
    }
 
	@Override
	public void run() {
		try {
			// If the connection fails, the service is stopped and no I/O threads are created.
			socket = new Socket(host, port);
		} catch (IOException e1) {
			e1.printStackTrace();
			Intent intent = new Intent(context,XiuQiuMsgService.class);
			context.stopService(intent);
			return;
		}
		outputThread = new ClientOutputThread(socket);
		outputThread.setStart(true);
		outputThread.start();
		inputThread = new ClientInputThread(socket, db, context);
		inputThread.setStart(true);
		inputThread.start();
		inputThread.setMessageListener(new ClientThreadMessageListener(ClientThread.this));
		if(this.outputThread != null){

			String userId = XiuQiuUserManager.INSTANCE.getUserid();
			if (!"".equals(userId)) {
				// The user id must be numeric. It is sent as the bytes from IntToByte, not as
				// JSON.
				int id = Integer.valueOf(userId);
				outputThread.setMsg(CalculateIndexUtil.IntToByte(id));
			}
		}else{
			Intent intent = new Intent(context,XiuQiuMsgService.class);
			context.stopService(intent);
		}
		
		XiuQiuUserManager.INSTANCE.setIsStart(true);
		// 心跳服务
		heartbeat.start();	
	}
	
	/**
	 * Queues a GBK-encoded stop frame such as {"head":{"rspCode":"3"},"body":{}} and then cancels
	 * the heartbeat, so the timer cannot stop the service on its own.
	 */
	public void sendStop(){
		if (this.outputThread != null) {
			try {
				JSONObject message = new JSONObject();
				JSONObject head = new JSONObject();
				JSONObject body = new JSONObject();// 空
				head.put("rspCode","3");
				message.put("head",head);
				message.put("body",body);
				byte[] out_str = null;
				try {
					out_str = message.toString().getBytes("gbk");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				outputThread.setMsg(out_str);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    	if(heartbeat != null){
    		heartbeat.cancel();
    	} 
	}
	
	/**
	 * Adds one to the total unread count and one to the count kept for sender tid.
	 */
	protected void setMessageNum(String tid) {
		XiuQiuMessageListManager.INSTANCE.setTotalNumPlusOne();
		XiuQiuMessageListManager.INSTANCE.setFromBallIdNumPlusOne(tid);
	}
}
