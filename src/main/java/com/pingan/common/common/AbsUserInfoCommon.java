/*
 * Defines the stored login state for the current user: profile, login flag, points, points rate,
 * web login id and login type. getInstance returns one shared instance, built by reflection from a
 * class that the app must provide. It also opens the "UserInfo" preferences store that subclasses
 * reach through spf.
 */
package com.pingan.common.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.pingan.common.bean.AbsUserBean;

/**
 * <p>
 * desc: 用户登陆信息公用类
 *
 */
public abstract class AbsUserInfoCommon {
	
	/**
	 * Opened once, from the first context passed to getInstance, and reused on every later call.
	 */
	protected static SharedPreferences spf;
	
	/** 按包名反射创建的UserInfoCommon实例 */
	protected static AbsUserInfoCommon userLoginCommon;
	
	public static AbsUserInfoCommon getInstance(Context context){
		if(userLoginCommon == null){
			try {
				// The class name is built from the app package: "com.example.app" becomes
				// "com.example.app.common.UserInfoCommon". The class needs a no-argument
				// constructor that is accessible from here.
				Class<?> clazz = Class.forName(context.getPackageName() + ".common.UserInfoCommon");
				userLoginCommon = (AbsUserInfoCommon) clazz.newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		if(spf == null){
			spf = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		}
		// Null when the class could not be found or created; the lookup runs again on the next
		// call.
		return userLoginCommon;
	}
	
	/** 保存用户信息 */
	public abstract void saveUserInfo(AbsUserBean user);

	/**
	 * 获取用户信息
	 * 
	 * @return 用户信息
	 */
	public abstract <T extends AbsUserBean> T getUserInfo();

	/** 设置是否登录 */
	public abstract void setIsLogin(boolean isLogin);

	/**
	 * 判断是否已经登录
	 * 
	 * @return true，已登录；false，未登录
	 */
	public abstract boolean isLogined();
	
	/** 清除用户信息 */
	public abstract void clearUserInfo();

	/** 获取用户的积分 */
	public abstract String getUserScore ();

	/**
	 * 设置用户积分兑换比例
	 */
	public abstract void setRate(float rate) ; 

	/**
	 * 获取用户积分兑换比例
	 */
	public abstract float getRate () ;     
	
	/**
	 * 存储用户积分
	 */
	public abstract void setUserScore (String score) ;
	
	/**
	 * 存储登录ID
	 */
	public abstract void setWebLogId(Activity weggitLogId,String loginId);
	/**
	 * 获取登录ID
	 */
	public abstract String getWebLogId(Activity Id);
	
	public abstract void setLoginType(int type);
	
	public abstract int getLoginType();
}
