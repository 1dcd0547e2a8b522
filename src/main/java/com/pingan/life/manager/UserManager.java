/*
 * Enum singleton for the logged-in user. token and toaPartyNo live only in enum fields and are
 * lost when the process ends. Client number, user name and avatar URL persist in a private
 * SharedPreferences file. isLogin needs both a non-empty in-memory token and a non-empty stored
 * client number, so after a restart the user reads as logged out until a token is saved again.
 */
package com.pingan.life.manager;

import android.app.Activity;
import android.content.SharedPreferences;

import com.pingan.life.LifeApplication;

/**
 * 用户帐户信息
 * 
 */
public enum UserManager {
	INSTANCE;

	private String toaPartyNo = null;

	/** 用户身份令牌 */
	private String token = null;

	/** 登录信息的SharedPreferences名 */
	private static final String SHARED_PREFERENCES_PA_LIFE_LOGIN_INFO = "SHARED_PREFERENCES_PA_LIFE_LOGIN_INFO";

	/* 用户名 */
	private static final String USER_NAME = "USER_NAME";

	private static final String CLIENT_NO = "CLIENT_NO";

	/* 用户头像 */
	private static final String USER_AVATER = "USER_AVATER";

	/** sharedPreferences的获取 */
	private static SharedPreferences getPreferences() {
		return LifeApplication.getInstance().getSharedPreferences(
				SHARED_PREFERENCES_PA_LIFE_LOGIN_INFO, Activity.MODE_PRIVATE);
	}

	/**
	 * Treats null and zero-length strings alike; whitespace-only text counts as present.
	 */
	private static boolean isNullOrEmpty(final String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 判断当前用户是否已经登陆
	 * 
	 * @return true: 用户已经登录 false: 用户没有登陆
	 */
	public final boolean isLogin() {
		return !isNullOrEmpty(getToken()) && !isNullOrEmpty(getClientNo());
	}

	/**
	 * 保存登录信息:token,clientNo,toaPartyNo
	 */
	public final void saveLoginInfo(String token, String clientNo,
			String toaPartyNo) {
		this.token = token;
		// Only the client number goes to disk; token and toaPartyNo stay in memory.
		this.setClientNo(clientNo);
		this.toaPartyNo = toaPartyNo;
	}

	/** 退出登录 */
	public final void logOut() {
		// Only the in-memory fields are reset. Client number, name and avatar stay stored, yet
		// isLogin turns false because the token is now null.
		token = null;
		toaPartyNo = null;
	}

	/** 获得当前登录用户的toaPartyNo */
	public final String getToaPartyNo() {
		return toaPartyNo;
	}

	public final void setToaPartyNo(String toaPartyNo) {
		this.toaPartyNo = toaPartyNo;
	}

	/** 获得当前登录用户token */
	public final String getToken() {
		return token;
	}

	/** 更新token */
	public final void setToken(String token) {
		this.token = token;
	}

	/** 获得当前登录用户名 */
	public final String getUserName() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(USER_NAME, "");
	}

	public final void setUserName(String userName) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(USER_NAME, userName);
		editor.commit();
	}

	/** 获得当前登录用户头像 */
	public final String getAvater() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(USER_AVATER, "");
	}

	public final void setAvatar(String avaterUrl) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(USER_AVATER, avaterUrl);
		editor.commit();
	}

	public final String getClientNo() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(CLIENT_NO, "");
	}

	public final void setClientNo(String clientNo) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(CLIENT_NO, clientNo);
		editor.commit();
	}

}
