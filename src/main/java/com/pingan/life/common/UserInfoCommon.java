/*
 * Stores login state in the preferences object spf inherited from AbsUserInfoCommon. Each setter
 * writes one key with a synchronous commit, and each getter reads its key with a fixed default. Of
 * a saved user, only the login id is kept.
 */
package com.pingan.life.common;

import android.app.Activity;

import com.pingan.common.bean.AbsUserBean;
import com.pingan.common.common.AbsUserInfoCommon;

/**
 * 用户登录信息，保存在公共库打开的 "UserInfo" 配置文件中。
 * 公共库按 "<包名>.common.UserInfoCommon" 反射创建，需保留公开的无参构造器。
 */
public class UserInfoCommon extends AbsUserInfoCommon {

	private static final String LOGIN_ID = "loginId";
	private static final String IS_LOGIN = "isLogin";
	private static final String USER_SCORE = "userScore";
	private static final String RATE = "rate";
	private static final String WEB_LOGIN_ID = "webLoginId";
	private static final String LOGIN_TYPE = "loginType";

	public UserInfoCommon() {
	}

	@Override
	public void saveUserInfo(AbsUserBean user) {
		spf.edit().putString(LOGIN_ID, user.getLoginId()).commit();
	}

	/**
	 * @return 已保存的用户，未保存时为 null
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends AbsUserBean> T getUserInfo() {
		// The returned object is an anonymous AbsUserBean carrying only the stored id. T must
		// therefore be a type that object can be assigned to, or the caller's cast fails.
		final String loginId = spf.getString(LOGIN_ID, null);
		if (loginId == null) {
			return null;
		}
		return (T) new AbsUserBean() {
			@Override
			public String getLoginId() {
				return loginId;
			}
		};
	}

	@Override
	public void setIsLogin(boolean isLogin) {
		spf.edit().putBoolean(IS_LOGIN, isLogin).commit();
	}

	@Override
	public boolean isLogined() {
		return spf.getBoolean(IS_LOGIN, false);
	}

	@Override
	public void clearUserInfo() {
		// Removes every key in the file, not only the login id: the login flag, score, rate, web
		// login id and login type all fall back to their defaults.
		spf.edit().clear().commit();
	}

	@Override
	public String getUserScore() {
		return spf.getString(USER_SCORE, "");
	}

	@Override
	public void setRate(float rate) {
		spf.edit().putFloat(RATE, rate).commit();
	}

	@Override
	public float getRate() {
		return spf.getFloat(RATE, 0f);
	}

	@Override
	public void setUserScore(String score) {
		spf.edit().putString(USER_SCORE, score).commit();
	}

	@Override
	public void setWebLogId(Activity activity, String loginId) {
		spf.edit().putString(WEB_LOGIN_ID, loginId).commit();
	}

	@Override
	public String getWebLogId(Activity activity) {
		return spf.getString(WEB_LOGIN_ID, "");
	}

	@Override
	public void setLoginType(int type) {
		spf.edit().putInt(LOGIN_TYPE, type).commit();
	}

	@Override
	public int getLoginType() {
		return spf.getInt(LOGIN_TYPE, 0);
	}
}
