/*
 * Sets up shared process state when the application starts. onCreate stores this object as the
 * static instance and initialises the location, map, analytics, framework and sharing libraries.
 * It then passes a map of device and app headers to NetHeaders, caches display density and size in
 * static fields, and builds the chat Client. The static getters and dip2Px only read those cached
 * fields, so before onCreate runs they give null or 0.
 */
package com.pingan.life;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.pingan.common.nethelper.NetHeaders;
import com.pingan.common.share.SinaWeiboShare;
import com.pingan.common.share.WXShare;
import com.pingan.common.tools.ReflectionUtils;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.common.BaiduMapManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.xiuqiu.client.Client;
import com.pingan.life.xiuqiu.util.XiuQiuConstants;
import com.pingan.paframe.PAFrameConfig;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

public class LifeApplication extends Application {

	private static LifeApplication instance;
	private static float density;
	private static int screenWidth;
	private static int screenHeight;
	private boolean clientStart = false;
	public String commentContent;
	
	private Client client;

	/**
	 * Rounds dp to pixels by adding 0.5 before the int cast; density 1.5 and 3dp give 4.5 + 0.5 =
	 * 5.
	 */
	public static int dip2Px(float dpValue) {
		return (int) (density * dpValue + 0.5f);
	}

	public static LifeApplication getInstance() {
		return instance;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}
	
	public Client getClient(){
		return client;
	}
	
	public boolean isClientStart(){
		return clientStart;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		BaiduLocationManager.INSTANCE.init(this);
		BaiduMapManager.INSTANCE.init(this);
		TCAgent.init(this); // 初始化统计SDK
		TCAgent.setReportUncaughtExceptions(true);// 捕获程序崩溃的日志
		PAFrameConfig.config(this);
		SinaWeiboShare.regTOWeibo(this, "YOUR_WEIBO_APP_KEY");
		WXShare.regToWX(this, "YOUR_WECHAT_APP_ID");
		
		//添加headers部分
		HashMap<String, String> headers = new HashMap<String, String>();
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		SharedPreferences preference = getSharedPreferences("screen", MODE_PRIVATE);
		headers.put("os", "android");
		headers.put("osversion", Build.VERSION.RELEASE);
		// The version string comes from a constant looked up by name, through reflection, under
		// this package.
		headers.put("appversion", ReflectionUtils.getConstantsValueFromName(getPackageName(), "common.Constants.VERSION"));
		headers.put("device", tm.getDeviceId());
		// Uses 480x800 when the screen preferences hold no screenSize entry.
		headers.put("screen_size", preference.getString("screenSize", "480x800"));
		NetHeaders.setHeaders(headers);

		density = getResources().getDisplayMetrics().density;
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// The client is only constructed here. clientStart stays false until setClientStart is
		// called.
		// The environment's settings may name the chat server; the constants are the default.
		String chatHost = UrlUtils.getUrlFromMap(this, "xiuqiu_chat_host");
		String chatPort = UrlUtils.getUrlFromMap(this, "xiuqiu_chat_port");
		// Host and port fall back separately: a configured host with no port uses SERVER_PORT, and
		// a non-numeric port makes parseInt throw during onCreate.
		client = new Client(chatHost != null ? chatHost : XiuQiuConstants.SERVER_IP,
				chatPort != null ? Integer.parseInt(chatPort) : XiuQiuConstants.SERVER_PORT);
		XiuQiuUserManager.INSTANCE.setIsStart(false);
	}

	/**
	 * This is the only place clientStart changes, and the Client itself is not touched here.
	 */
	public void setClientStart(boolean clientStart){
		this.clientStart = clientStart;
	}
	
}
