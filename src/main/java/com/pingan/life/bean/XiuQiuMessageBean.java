/*
 * Holds one chat message's two user ids, ball id and text. It does not extend CommonBean, and each
 * getter returns null when there is no body.
 */
package com.pingan.life.bean;

/**
 * 用户聊天相关内容
 */
public class XiuQiuMessageBean {

	private XiuQiuMessageBeanBody body;

	public class XiuQiuMessageBeanBody {

		public String hairuserid;
		public String closeduserid;
		public String ballid;
		public String chat;
	}

	public String getHairuserid() {
		return body != null ? body.hairuserid : null;
	}

	public String getCloseduserid() {
		return body != null ? body.closeduserid : null;
	}

	public String getChat() {
		return body != null ? body.chat : null;
	}

	public String getBallid() {
		return body != null ? body.ballid : null;
	}
}
