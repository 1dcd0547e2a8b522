/*
 * Enum singleton over one private SharedPreferences file that holds app-level UI state. It records
 * whether the introduction and indicator were shown, the last city picked in the bank, cinema and
 * merchant lists, a praised-item set and a custom merchant type. Every accessor fetches the file
 * from LifeApplication on each call, and each setter saves with commit, which writes synchronously
 * before returning. Nothing is cached in the enum, so values survive restarts, and clear wipes
 * them all at once.
 */
package com.pingan.life.manager;

import android.app.Activity;
import android.content.SharedPreferences;

import com.pingan.life.LifeApplication;

public enum SharedPreferencesManager {

	INSTANCE;

	private static final String IS_INTRODUCTION_SHOWN = "IS_INTRODUCTION_SHOWN";
	private static final String IS_INDICATOR_SHOWN = "IS_INDICATOR_SHOWN";
	private static final String LAST_SELECTED_BANK_CITY = "LAST_SELECTED_BANK_CITY";
	private static final String LAST_SELECTED_CINEMA_CITY = "LAST_SELECTED_CINEMA_CITY";
	private static final String LAST_SELECTED_MERCHANT_CITY = "LAST_SELECTED_MERCHANT_CITY";
	
	
	private static final String SHARED_PREFERENCES_PA_LIFE = "SHARED_PREFERENCES_PA_LIFE";

	/**
	 * Stored as one string, not a string set, with its format left to callers. Unlike the other
	 * string keys it defaults to null, so callers must handle a missing value.
	 */
	private static final String PRAISED_SET = "PRAISED_SET";//点过赞的列表
	
	private static final String CUSTOM_MERCHANT_TYPE = "CUSTOM_MERCHANT_TYPE";//自定义商户分类
	
	
	
	private static SharedPreferences getPreferences() {
		return LifeApplication.getInstance().getSharedPreferences(
				SHARED_PREFERENCES_PA_LIFE, Activity.MODE_PRIVATE);
	}

	public final void clear() {
		final SharedPreferences preferences = getPreferences();
		final SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		// Wipes every key in this file, including the shown flags, so the introduction afterwards
		// reads as not shown.
		editor.commit();
	}
	
	public final String getPraisedSet() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(PRAISED_SET, null);
	}
	
	public final void setPraisedSet(String mPraisedSet) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PRAISED_SET, mPraisedSet);
		editor.commit();
	}
	

	//初始化的引导页
	public final boolean getIsIntroductionShown() {
		SharedPreferences preferences = getPreferences();
		// Defaults to false, so a new install or a cleared file reports the introduction as not
		// shown.
		return preferences.getBoolean(IS_INTRODUCTION_SHOWN, false);
	}

	public final void setIsIntroductionShown(boolean mIsIntroductionShown) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(IS_INTRODUCTION_SHOWN, mIsIntroductionShown);
		editor.commit();
	}
	
	public final boolean getIsIndicatorShown() {
		SharedPreferences preferences = getPreferences();
		// Also defaults to false until a setter stores true.
		return preferences.getBoolean(IS_INDICATOR_SHOWN, false);
	}

	public final void setIsIndicatorShown(boolean mIsIndicatorShown) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(IS_INDICATOR_SHOWN, mIsIndicatorShown);
		editor.commit();
	}
	
	public final String getLastSelectedBankCity() {
		SharedPreferences preferences = getPreferences();
		// The three last-selected cities use separate keys, so a choice in one list never changes
		// another; each defaults to an empty string.
		return preferences.getString(LAST_SELECTED_BANK_CITY, "");
	}
	
	public final void setLastSelectedBankCity(String mLastSelectedBankCity) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(LAST_SELECTED_BANK_CITY, mLastSelectedBankCity);
		editor.commit();
	}
	
	public final String getLastSelectedCinemaCity() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(LAST_SELECTED_CINEMA_CITY, "");
	}
	
	public final void setLastSelectedCinemaCity(String mLastSelectedCinemaCity) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(LAST_SELECTED_CINEMA_CITY, mLastSelectedCinemaCity);
		editor.commit();
	}
	
	
	public final String getLastSelectedMerchantCity() {
		SharedPreferences preferences = getPreferences();
		return preferences.getString(LAST_SELECTED_MERCHANT_CITY, "");
	}
	
	public final void setLastSelectedMerchantCity(String mLastSelectedMerchantCity) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(LAST_SELECTED_MERCHANT_CITY, mLastSelectedMerchantCity);
		editor.commit();
	}
	
	public final String getCustomMerchantType() {
		SharedPreferences preferences = getPreferences();
		// The custom merchant type is a single string, empty when unset.
		return preferences.getString(CUSTOM_MERCHANT_TYPE, "");
	}
	
	public final void setCustomMerchantType(String mCustomMerchantType) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(CUSTOM_MERCHANT_TYPE, mCustomMerchantType);
		editor.commit();
	}

}
