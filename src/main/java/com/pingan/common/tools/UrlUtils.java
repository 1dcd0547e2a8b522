/*
 * Lazily loads a key-to-URL map from one XML asset, chosen by the app's environment setting, and
 * serves lookups from it. The first getUrlFromMap call parses the file and stores the map in a
 * static field; later calls reuse that map.
 */
package com.pingan.common.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 工具类（静态方法）：读取资源文件中URL形式的配置项。<br/>
 */
public final class UrlUtils {

	/**
	 * 将资源文件中URL形式的配置项加入内存。<br/>
	 */
	private static Map<String, String> urlMap = null;

	/**
	 * 禁止实例化。
	 */
	private UrlUtils() {
	}

	/**
	 * 按应用环境读取对应的assets配置文件。
	 */
	private static Map<String, String> loadUrlMap(Context ctx) {
		String xmlFileName = null;
		// The environment string comes from ReflectionUtils looking up this constant name in the
		// app package. Matching ignores case, so "TEST" selects strings_url_test.xml. Null or any
		// unlisted value throws before a file is opened.
		String environment = ReflectionUtils.getConstantsValueFromName(
				ctx.getPackageName(), "common.Constants.ENVIRONMENT");
		if ("prod".equalsIgnoreCase(environment)) {
			xmlFileName = "strings_url_prod.xml";
		} else if ("test".equalsIgnoreCase(environment)) {
			xmlFileName = "strings_url_test.xml";
		} else if ("p3".equalsIgnoreCase(environment)) {
			xmlFileName = "strings_url_p3.xml";
		} else if ("p1".equalsIgnoreCase(environment)) {
			xmlFileName = "strings_url_p1.xml";
		} else if ("p5".equalsIgnoreCase(environment)) {
			xmlFileName = "strings_url_p5.xml";
		} else {
			throw new IllegalArgumentException("应用环境配置错误！！！");
		}

		Map<String, String> map = new HashMap<String, String>();
		InputStream inputStream = null;
		try {
			AssetManager assetManager = ctx.getAssets();
			inputStream = assetManager.open(xmlFileName);

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);

			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "utf-8");

			int event = parser.getEventType();

			String key = "";
			while (event != XmlPullParser.END_DOCUMENT) {

				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("string".equals(parser.getName())) {
						// The key is the first attribute of each string element, read by position
						// rather than by name. It stays set until the next string element starts.
						key = parser.getAttributeValue(0);
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					// Text is trimmed, so whitespace between tags becomes empty and is skipped. A
					// repeated key keeps the last value read.
					String value = parser.getText().trim();
					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
						map.put(key, value);
					}
					break;
				}

				event = parser.next();
			}
		} catch (Exception ex) {
			// Any parse or I/O failure is only printed, so the entries read so far are returned
			// and cached.
			ex.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}

	/**
	 * 从全局Map中取指定key的值。
	 * 
	 * @param ctx
	 *            {@link Context}
	 * @param key
	 *            配置项的key。
	 * @return 配置项的值。
	 */
	public static String getUrlFromMap(Context ctx, String key) {
		if (urlMap == null) {
			// If loading throws for a bad environment, urlMap stays null and the next call tries
			// again. Once a map is stored, the ctx of later calls is not used.
			urlMap = loadUrlMap(ctx);
		}
		return urlMap.get(key);
	}

}
