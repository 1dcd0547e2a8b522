/*
 * Serializable user record carrying profile strings, online state, avatar path, the network
 * endpoint (ip and port), group and ball id. Fields are read and written only through plain
 * getters and setters. equals treats two users as the same when id, ip and port all match.
 */
package com.pingan.life.xiuqiu.bean;

import java.io.Serializable;

/**
 * 用户实体类
 *
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;// id
	private String name;// 用户名
	private String email;// 邮箱
	private String age;
	private String city;
	private String userConsumer;
	private String userQuota;
	private String confession;
	private String nickState;
	private String nick;
	/**
	 * 1 means online and 0 offline, per the inline note, but the setter stores any int unchecked.
	 */
	private int isOnline;// 当前在线状态：1->在线；0->离线
	private String img;// 用户头像
	private String ip;// IP地址
	private int port;// 用户端口
	private int group;// 所属组
	private int ballId;
	
	/**
	 * Matches on id, ip and port only, ignoring name, avatar and profile fields, so the same id at
	 * a different port counts as another user. The ip test calls equals on the other user's ip, so
	 * that user's ip must be set.
	 */
	public boolean equals(Object o) {
		if (o instanceof User) {
			User user = (User) o;
			if (user.getId() == this.id && user.getIp().equals(this.ip)
					&& user.getPort() == this.port)
				return true;
		}
		return false;
	}

	public String getAge() {
		return age;
	}

	public String getCity() {
		return city;
	}

	public String getConfession() {
		return confession;
	}

	public String getEmail() {
		return email;
	}

	public int getGroup() {
		return group;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getIp() {
		return ip;
	}

	public int getIsOnline() {
		return isOnline;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getNickState() {
		return nickState;
	}

	public int getPort() {
		return port;
	}

	public String getUserConsumer() {
		return userConsumer;
	}

	public String getUserQuota() {
		return userQuota;
	}

	public int getballId() {
		return ballId;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setConfession(String confession) {
		this.confession = confession;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setIsOnline(int isOnline) {
		this.isOnline = isOnline;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setNickState(String nickState) {
		this.nickState = nickState;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setUserConsumer(String userConsumer) {
		this.userConsumer = userConsumer;
	}

	public void setUserQuota(String userQuota) {
		this.userQuota = userQuota;
	}

	public void setballId(int ballId) {
		this.ballId = ballId;
	}

	@Override
	public String toString() {
		// Prints id, name, email, online state, avatar, ip, port, group and ball id, leaving out
		// age, city, nick and the other profile strings.
		return "User [id=" + id + ", name=" + name + ", email=" + email
				+ ",  isOnline=" + isOnline + ", img=" + img + ", ip="
				+ ip + ", port=" + port + ", group=" + group + ", ballid="
				+ ballId + "]";
	}
}
