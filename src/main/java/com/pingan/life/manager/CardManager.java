/*
 * Enum singleton that stores card data (key, client id and bind flag) as strings in its own
 * private SharedPreferences file. Each accessor fetches the file from the application instance, so
 * LifeApplication must already be running. Getters return an empty string when nothing is stored.
 * Setters write with commit, which blocks until the value is saved.
 */
package com.pingan.life.manager;

import android.app.Activity;
import android.content.SharedPreferences;

import com.pingan.life.LifeApplication;

/**
 * 卡信息管理器
 * 
 */
public enum CardManager {
	INSTANCE;
	private static final String SHARED_PREFERENCES_PA_LIFE_CARD_INFO = "SHARED_PREFERENCES_PA_LIFE_CARD_INFO";

	private static final String KEY = "KEY";
	private static final String CLIENT_ID = "CLIENT_ID";
	/**
	 * The bind flag is kept as a string, not a boolean, so callers must agree on its text values.
	 */
	private static final String ISBIND = "ISBIND";
	
	private static SharedPreferences getPreferences() {
		return LifeApplication.getInstance().getSharedPreferences(
				SHARED_PREFERENCES_PA_LIFE_CARD_INFO, Activity.MODE_PRIVATE);
	}

	public final void clear() {
		final SharedPreferences preferences = getPreferences();
		final SharedPreferences.Editor editor = preferences.edit();
		// Clears only this card file; other preference files are untouched.
		editor.clear();
		editor.commit();
	}

	 /** 获得key */
	public final String getKey() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(KEY, "");
	}
	
	/** 缓存key */
	public final void setKey(String mKey) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(KEY, mKey);
		editor.commit();
	}
	
	/** 获得客户号 */
	public final String getClientId() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(CLIENT_ID, "");
	}
	
	/** 缓存客户号 */
	public final void setClientId(String mClientId) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(CLIENT_ID, mClientId);
		editor.commit();
	}
	
	/** 获得是否绑定 */
	public final String getIsBind() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(ISBIND, "");
	}
	
	/** 缓存是否绑定 */
	public final void setIsBind(String mIsBind) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(ISBIND, mIsBind);
		editor.commit();
	}

}
