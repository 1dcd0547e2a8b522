/*
 * Callback for each entity the input thread reads, heartbeats included.
 */
package com.pingan.life.xiuqiu.client;

import com.pingan.life.activity.xiuqiu.ChatMsgEntity;

public interface MessageListener {
    
	public void Message(ChatMsgEntity msg);
    
}
