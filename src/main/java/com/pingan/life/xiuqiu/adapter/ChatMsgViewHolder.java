/*
 * Caches one chat row's child views in the row's tag, so reused rows skip findViewById.
 */
package com.pingan.life.xiuqiu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChatMsgViewHolder {

	 /**显示每条消息的发送时间*/
    public TextView dateText;
	
	public TextView messageText;
	
	public ImageView avatar;
	
	public boolean fromMe = true;
}
