/*
 * Holds a response body carrying the user's img value and nickName.
 */
package com.pingan.life.bean;

public class UserInfoBean extends CommonBean {

	public UserInfoBody body;

	public class UserInfoBody {
		public String img;
		public String nickName;
	}
}
