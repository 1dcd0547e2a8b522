/*
 * Chat adapter row-type ids, which must stay between 0 and 1.
 */
package com.pingan.life.xiuqiu.adapter;

public interface IMsgViewType {

    int IMVT_COM_MSG = 0;		//收到对方的信息
    
    int IMVT_TO_MSG = 1;		//自己发送out的信息
    
}
