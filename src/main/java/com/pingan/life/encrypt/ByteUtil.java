/*
 * Both directions share one cached UTF-8 Charset, so the result does not depend on the platform's
 * default charset.
 */
package com.pingan.life.encrypt;

import java.nio.charset.Charset;

/**
 * 字符串与字节数组按UTF-8互转
 */
public final class ByteUtil {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private ByteUtil() {
	}

	public static String toString(byte[] bytes) {
		return new String(bytes, UTF_8);
	}

	public static byte[] fromString(String text) {
		return text.getBytes(UTF_8);
	}
}
