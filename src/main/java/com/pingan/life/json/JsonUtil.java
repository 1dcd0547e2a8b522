/*
 * Parses JSON into an instance of the given class with a single Gson instance shared by all calls.
 */
package com.pingan.life.json;

import com.google.gson.Gson;

/**
 * JSON 解析，格式错误时抛出 JsonSyntaxException
 */
public final class JsonUtil {
	private static final Gson GSON = new Gson();

	private JsonUtil() {
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		return GSON.fromJson(json, cls);
	}
}
