/*
 * Builds a new map of the fields shared by requests: message version, app id, an empty custString,
 * and the current time in milliseconds as reqTime.
 */
package com.pingan.life.util;

import java.util.HashMap;

public class RequestUtil {
	
	private RequestUtil(){
		
	}
	
	public static HashMap<String, String> getCommonMap(){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("msgVersion", "1.0");
		map.put("reqAppId", "YOUR_REQ_APP_ID");
		map.put("custString", "");
		map.put("reqTime", String.valueOf(System.currentTimeMillis()));
		return map;
	}
}
