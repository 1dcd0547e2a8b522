package com.pingan.common.nethelper;

import android.content.Context;

import com.pingan.common.tools.ReflectionUtils;

import java.util.HashMap;

/**
 * 每个请求携带的公共请求头；登录时保存的 Cookie 一并带上
 */
public final class NetHeaders {
	private static HashMap<String, String> headers = new HashMap<String, String>();

	private NetHeaders() {
	}

	public static void setHeaders(HashMap<String, String> map) {
		headers = map;
	}

	public static HashMap<String, String> getHeaders(Context context) {
		HashMap<String, String> result = new HashMap<String, String>(headers);
		String cookie = ReflectionUtils.getConstantsValueFromName(context.getPackageName(), "common.Constants.Set_Cookie");
		if (cookie != null && cookie.length() > 0) {
			result.put("Cookie", cookie);
		}
		return result;
	}
}
