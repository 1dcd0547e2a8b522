/*
 * Holds the server host and port and creates a new ClientThread on each start() call. The getters
 * return that thread's input and output workers, or null before start(). setIsStart reaches the
 * thread directly, so it needs start() to have run first.
 */
package com.pingan.life.xiuqiu.client;

import android.content.Context;

import com.pingan.life.xiuqiu.util.MessageDB;

public class Client {

    private ClientThread thread;	
    
    private int port;
    
    private String host;
    
    public Client(String host,int port){
    	this.host = host;
    	this.port = port;
    }
    
    public ClientInputThread getClientInputThread(){
        return thread != null ? thread.getIn() : null;
    }
    
    public ClientOutputThread getClientOutputThread(){
        return thread != null ? thread.getOut() : null;
    }
    
    public void sendStop(){
    	if(thread != null){
    		thread.sendStop();
    	}    	
    }
    
    public void setIsStart(boolean start){
        thread.getIn().setStart(start);
        thread.getOut().setStart(start);
    }
    
    public void start(MessageDB db,Context context){
    	thread = new ClientThread(this,host,port,db,context);
    	thread.start();
    }
}
