/*
 * Process-wide mutable statics; the logout interval is 15 × 60 × 1000 = 900,000 ms.
 */
package com.pingan.life.manager;

public class GlobleDataManager {
	
    public static final long AUTO_LOGOUT_INTERVAL_TIME = 15 * 60 * 1000; //定义时间间隔为15分钟
    public static int points;
    public static long lastResumeTime = 0;//记录上次Resume的时间


}
