package com.pingan.life.encrypt;

/**
 * Base64编解码
 */
public final class Base64 {

	private Base64() {
	}

	/**
	 * 解码，忽略换行等非Base64字符
	 * @param text Base64字符串
	 */
	public static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}

	/**
	 * 编码
	 * @param data 数据
	 * @param lineSep 为 true 时每76个字符换行，行尾为"\r\n"
	 */
	public static String encodeToString(byte[] data, boolean lineSep) {
		return android.util.Base64.encodeToString(data,
				lineSep ? android.util.Base64.CRLF : android.util.Base64.NO_WRAP);
	}
}
