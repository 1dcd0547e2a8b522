/*
 * Holds a response listing chat-record entries, each linking a user to a XiuQiu by id, with
 * nickname, state, image and current count; getList returns null when the body is missing.
 */
package com.pingan.life.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 羞球的聊天记录
 */
public class XiuQiuChattingRecordsBean extends CommonBean {

	private XiuQiuChattingRecordsBeanBody body;

	public static class XiuQiuChattingRecords implements Serializable {

		private static final long serialVersionUID = 1L;
		public String stateid;
		public String nick;
		public String userandaballid;
		/** 状态 */
		public String nickstate;
		/** 羞球ID */
		public String aballid;
		/** 当前人数 */
		public String urrentSize;
		/** 用户ID */
		public String userid;

		public String username;
		public String peopleimg;

	}

	public class XiuQiuChattingRecordsBeanBody {
		public List<XiuQiuChattingRecords> list;
	}

	/**
	 * Callers must still check for null, because a missing body gives null instead of an empty
	 * list.
	 */
	public List<XiuQiuChattingRecords> getList() {
		return body != null ? body.list : null;
	}
}
