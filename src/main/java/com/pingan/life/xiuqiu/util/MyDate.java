/*
 * Formats the current time in the default time zone; each call builds its own SimpleDateFormat, so
 * no formatter is shared between calls.
 */
package com.pingan.life.xiuqiu.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期/时间的字符串
 */
public class MyDate {

	/** 当天日期，如 2014-05-20（抢绣球次数按天计） */
	public static String getDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	/** 消息时间，如 2014-05-20 13:05:09（日期与时间之间有空格） */
	public static String getDateEN() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}
