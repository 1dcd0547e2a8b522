/*
 * Holds one chat message as a serializable bean: sender and recipient ids, ball id, date, text, a
 * boolean message type and a heartbeat flag. It also holds name and img, which start as empty
 * strings while the other strings start null. The six-argument constructor fills every field
 * except name, img and the heartbeat flag, which keep their defaults.
 */
package com.pingan.life.activity.xiuqiu;

import java.io.Serializable;

/**
 * 聊天信息实体类。
 * */

public class ChatMsgEntity implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String name = "";// 姓名

	private String img = "";

	private String fromuserid;

	private String date;// 日期

	private String message;// 内容

	private String touserid;

	private String ballid;

	/**
	 * Defaults to true; only the six-argument constructor or setMsgType changes it.
	 */
	private boolean msgType = true;// 消息类型

	private boolean isHeartbeat = false;

	public ChatMsgEntity() {

	}

	public ChatMsgEntity(String fromuserid, String date, String message,
			String touserid, String ballid, boolean msgType) {
		this.fromuserid = fromuserid;
		this.date = date;
		this.message = message;
		this.touserid = touserid;
		this.ballid = ballid;
		this.msgType = msgType;

	}

	public String getBallid() {
		return ballid;
	}

	public void setBallid(String ballid) {
		this.ballid = ballid;
	}

	public boolean getIsHeartbeat() {
		return isHeartbeat;
	}

	public void setIsHeartbeat(boolean isHeartbeat) {
		this.isHeartbeat = isHeartbeat;
	}

	public String getTouserid() {
		return touserid;
	}

	public void setTouserid(String touserid) {
		this.touserid = touserid;
	}

	public String getDate() {
		return date;
	}

	public String getFromuserid() {
		return fromuserid;
	}

	public void setFromuserid(String fromuserid) {
		this.fromuserid = fromuserid;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean getMsgType() {
		return msgType;
	}

	public void setMsgType(boolean msgType) {
		this.msgType = msgType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
