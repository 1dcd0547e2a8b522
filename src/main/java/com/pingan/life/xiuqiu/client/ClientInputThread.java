/*
 * Reads server frames from a socket on its own thread, parses each read as GBK JSON, and turns
 * chat payloads into received ChatMsgEntity objects. Each entity is saved to MessageDB under the
 * sender id, raises the shared notification, and is passed to the listener; heartbeat frames reach
 * only the listener. The loop runs while the volatile start flag holds, and it closes the stream
 * and socket on exit or on an I/O error. setMessageListener must be called before the first frame
 * arrives.
 */
package com.pingan.life.xiuqiu.client;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pingan.life.R;
import com.pingan.life.activity.xiuqiu.ChatMsgEntity;
import com.pingan.life.activity.xiuqiu.ThrowXiuQiuActivity;
import com.pingan.life.bean.XiuQiuMessageBean;
import com.pingan.life.bean.XiuQiuMessageHeadBean;
import com.pingan.life.bean.XiuQiuMessageListBean;
import com.pingan.life.bean.XiuQiuMessageListBean.XiuQiuMessageBeanBody;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.xiuqiu.util.MessageDB;
import com.pingan.life.xiuqiu.util.MyDate;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.List;

public class ClientInputThread extends Thread {

    private Socket socket;
    
    private InputStream input;
    
    private MessageListener listener;
    
    private volatile boolean start = true;
    
    private MessageDB db;
    private Context context;
    private NotificationManager notificationManager;
    private Notification notification;

	public ClientInputThread(Socket socket,MessageDB db,Context context){
    	this.socket = socket;
    	this.db = db;
    	this.context = context;
    	notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 定义Notification
		String tickerText = this.context.getString(R.string.xx_notification);
		long when = System.currentTimeMillis();
		// The notification is built once and reused with the same id, so each new message replaces
		// the previous notification instead of stacking. Tapping it opens ThrowXiuQiuActivity, and
		// FLAG_AUTO_CANCEL clears it.
		Notification myNotification = new Notification(R.drawable.main_tab_bg_selected, tickerText, when);
		myNotification.flags = Notification.FLAG_AUTO_CANCEL;
		myNotification.defaults |= Notification.DEFAULT_SOUND;
		myNotification.defaults |= Notification.DEFAULT_VIBRATE;
		myNotification.contentView = null;
		Intent intent = new Intent(this.context, ThrowXiuQiuActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);// 点击结果指定逐渐启动Activity
		myNotification.setLatestEventInfo(this.context, this.context.getString(R.string.app_name), this.context.getString(R.string.xx_new_message_notification), contentIntent);
		this.notification = myNotification ;
    	try {
    		input = socket.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    @Override
	public void run() {
		
		try {
    		while (start) {
				
				// A fresh zeroed buffer is used on each pass. All 2048 bytes are decoded, not just
				// len, and trim() then strips the trailing zero chars: a 100-byte frame leaves
				// 1948 of them. Each read is treated as exactly one JSON frame.
				byte[] b = new byte[2048];// 定义byte数组

				int len = input.read(b);// 读取InputSteam
				if (len == -1) {
					break;
				}

				String content = new String(b, "gbk");
				XiuQiuMessageHeadBean headBean = JsonUtil.fromJson(content.trim(), XiuQiuMessageHeadBean.class);// 解析json，
				if (null == headBean) {
					// 解析错误！！！
					continue;
				}
				String code = headBean.getRspCode();
				// 消息头为空：continue
				if (code == null) {
					continue;
				}
				// rspCode "1" is one chat message, "0" a list of them and "2" a heartbeat; any
				// other code is read and dropped.
				if (code.equalsIgnoreCase("1")) {
					
					XiuQiuMessageBean	 messageBean = JsonUtil.fromJson(content.trim(), XiuQiuMessageBean.class);// 解析json，
					
					String tid = messageBean.getHairuserid();
					String mid = messageBean.getCloseduserid();
					String ballId = messageBean.getBallid();
					String chat = messageBean.getChat();
					// 如果有任意一个数据为空：continue
					if (tid == null || mid == null || chat == null) {
						continue;
					}
					ChatMsgEntity entity = new ChatMsgEntity();
					entity.setFromuserid(tid);
					entity.setTouserid(mid);
					// The date is stamped when the frame is read here, not taken from the frame.
					entity.setDate(MyDate.getDateEN());
					entity.setMessage(chat);
					// true marks the entity as received, which the chat adapter renders with the
					// incoming-row layout.
					entity.setMsgType(true);
					entity.setBallid(ballId);
					
					// Integer.valueOf needs a decimal sender id. A non-numeric id throws
					// NumberFormatException, which the IOException handler does not catch, so the
					// thread ends.
					db.saveMsg(Integer.valueOf(tid), entity);			
					notificationManager.notify(4353, notification);
					listener.Message(entity);
				} else if (code.equalsIgnoreCase("0")) {// 消息列表
					XiuQiuMessageListBean messageListBean = JsonUtil.fromJson(content.trim(), XiuQiuMessageListBean.class);// 解析json

					List<XiuQiuMessageBeanBody> messagelist = messageListBean.getMessageList();

					for (XiuQiuMessageBeanBody bean : messagelist) {
						String tid = bean.getHairuserid();
						String mid = bean.getCloseduserid();
						String chat = bean.getChat();
						String ballId = bean.getBallid();

						// 如果有任意一个数据为空：continue
						if (tid == null || mid == null || chat == null) {
							continue;
						}
						ChatMsgEntity entity = new ChatMsgEntity();
						entity.setFromuserid(tid);
						entity.setTouserid(mid);
						entity.setDate(MyDate.getDateEN());
						entity.setMessage(chat);
						entity.setMsgType(true);// 收到的消息
						entity.setBallid(ballId);
						
						db.saveMsg(Integer.valueOf(tid), entity);
						notificationManager.notify(4353, notification);
						listener.Message(entity);
					}
				} else if (code.equalsIgnoreCase("2")) {

    				// A heartbeat is not saved and raises no notification; the listener gets an
    				// entity with only the heartbeat flag set.
    				ChatMsgEntity entity = new ChatMsgEntity();
    				entity.setIsHeartbeat(true);
    				listener.Message(entity);
    				
				}
			}
    		
			// Reached once the stream ends, or once setStart(false) is seen at the top of the
			// loop, which happens after the next read returns.
			input.close();
			if (socket != null) {
	            socket.close();
	        }
			
		} catch (IOException e) {
			// The stream and socket are closed here too, so an I/O error does not leave the socket
			// open; errors while closing are ignored.
			e.printStackTrace();
			try {
				input.close();
			} catch (IOException ignored) {
			}
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException ignored) {
			}
		}
		
	}
    
    public void setMessageListener(MessageListener listener){
    	this.listener = listener;
    }
	
	/**
	 * start is volatile, so a call from another thread is seen at the next loop check.
	 */
	public void setStart(boolean start) {
		this.start = start;
	}
}
