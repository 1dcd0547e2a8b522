/*
 * Holds one recent-contact row: avatar, unread count, name, last message time and text, set
 * through the constructor or the setters. Its identity for equals is the id alone.
 */
package com.pingan.life.xiuqiu.bean;

/**
 *  作用：最近联系人的实体类
 *
 */
public class RecentChatEntity {
	
	private int id;

	/** 头像 */
	private String img;
	/**该窗口未读消息数目*/
	private int count;
	/** 用户名称 */
	private String name;
	/**消息时间*/
	private String time ;
	/** 内容 */
	private String msg;
	
	
	
	
	public RecentChatEntity() {
		
	}
	
	public RecentChatEntity(int id, String img, int count, String userName,
			String date, String msgContent) {
		super();
		this.id = id;
		this.img = img;
		this.count = count;
		this.name = userName;
		this.time = date;
		this.msg = msgContent;
	}


	/**
	 * Two entries are equal whenever their ids match, even if count, name or message differ, so
	 * list lookups such as contains or remove find an entry by id. null or any other type gives
	 * false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o==null) {
			return false;
		}
		if(o==this){
			return true;
		}
		if(o instanceof RecentChatEntity){
			RecentChatEntity l=(RecentChatEntity)o;
			if(l.id==this.id){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
	
	public int getCount() {
		return count;
	}
	
	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}
	
	public String getMsg() {
		return msg;
	}
 
	
	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}
	
	public void setCount(int count) {
		this.count = count;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setName(String userName) {
		this.name = userName;
	}

	public void setTime(String date) {
		this.time = date;
	}

	@Override
	public String toString() {
		// Lists every field, and null strings print as "null".
		return "RecentChatEntity [id=" + id + ", img=" + img + ", count="
				+ count + ", name=" + name + ", time=" + time + ", msg=" + msg
				+ "]";
	}
	
	


}
