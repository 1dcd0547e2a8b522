/*
 * Runs the chat connection for as long as the service lives; it cannot be bound. onCreate starts
 * the application's shared Client with a new MessageDB and this service as context. onDestroy
 * queues a stop frame, ends both socket loops, closes the database and clears the user manager's
 * start flag.
 */
package com.pingan.life.xiuqiu.client;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.pingan.life.LifeApplication;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.xiuqiu.util.MessageDB;

public class XiuQiuMsgService extends Service {
	
	private Context context = this;
	private MessageDB db;
	private LifeApplication app;
	private Client client;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
 		db = new MessageDB(this);
 		app = (LifeApplication)getApplicationContext();
		client =  app.getClient();
		// Each creation calls start again on the same Client, which replaces its ClientThread with
		// a new one.
		client.start(db,context);
	}

	@Override
    public void onDestroy() {

    	// 要关闭的客户端服务    	
    	if(client != null){
    		// 先发送关闭标志到服务器端
    		client.sendStop();
            // The stop frame is queued before the loops are told to end; the writer sends what is
            // queued, then closes the socket.
            if (client.getClientOutputThread() != null) {
            	client.getClientOutputThread().setStart(false);
            }
            if (client.getClientInputThread() != null) {
            	client.getClientInputThread().setStart(false);
            }
    	}
    	
    	if(db != null){
        	db.close();
    	}
    	
    	XiuQiuUserManager.INSTANCE.setIsStart(false);
    	super.onDestroy();
	}
}
