/*
 * Reads only rspCode from a message-send response head, giving null when the head is absent.
 */
package com.pingan.life.bean;

/**
 * 用户发消息返回的头部信息
 */
public class XiuQiuMessageHeadBean {

	private MessageHeadBean head;

	public class MessageHeadBean {
		public String rspCode;
	}
	
	public String getRspCode() {
		return head != null ? head.rspCode : null;
	}
}
