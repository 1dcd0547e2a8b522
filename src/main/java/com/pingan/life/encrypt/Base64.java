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
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	/**
	 * 编码
	 * @param data 数据
	 * @param lineSep 为 true 时每76个字符插入"\r\n"
	 */
	public static String encodeToString(byte[] data, boolean lineSep) {
		return lineSep ? java.util.Base64.getMimeEncoder().encodeToString(data)
				: java.util.Base64.getEncoder().encodeToString(data);
	}
}
