/*
 * Shared settings for the chat feature: broadcast action and extra key, heartbeat timing,
 * notification id, server host and port, and the database file suffix.
 */
package com.pingan.life.xiuqiu.util;

public class XiuQiuConstants {
	
	public static final String REQUEST_INDEX_URL = "https://m.finance.example/xinyongka/index.screen?cid=lifeapp&menuType=paActivity";
	
	public static final String ACTION = "com.pingan.life.xiuqiu.message";
	public static final String MSGKEY = "message";
	/**
	 * One minute is 60000 milliseconds; HEARTBEAT_FULL_TIME works out to 300000, five minutes.
	 */
	public static final long HEARTBEAT_EACH_TIME = 1 * 60 * 1000L;
	public static final long HEARTBEAT_FULL_TIME = 5 * 60 * 1000L;
	public static final int NOTIFY_ID = 4353;
	public static final int SERVER_PORT = 7777;
	public static final String SERVER_IP = "chat.lifeapp.example";
	public static final String DBNAME = "xiuqiu.db";
}
