/*
 * Holds a list of chat messages, each with two user ids, a ball id and text. Its message type is
 * an inner class separate from the one in XiuQiuMessageBean, though the fields match.
 */
package com.pingan.life.bean;

import java.util.List;

/**
 * 羞球聊天消息列表
 */
public class XiuQiuMessageListBean {

	private XiuQiuMessageListBeanBody body;

	public class XiuQiuMessageListBeanBody {

		public List<XiuQiuMessageBeanBody> list;
	}

	public class XiuQiuMessageBeanBody {

		public String hairuserid;
		public String closeduserid;
		public String ballid;
		public String chat;

		public String getHairuserid() {
			return hairuserid;
		}

		public String getCloseduserid() {
			return closeduserid;
		}

		public String getBallid() {
			return ballid;
		}

		public String getChat() {
			return chat;
		}
	}

	/**
	 * Null when the body is missing.
	 */
	public List<XiuQiuMessageBeanBody> getMessageList() {
		return body != null ? body.list : null;
	}
}
