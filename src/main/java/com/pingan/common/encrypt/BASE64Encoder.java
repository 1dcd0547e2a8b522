package com.pingan.common.encrypt;

import java.util.Base64;

/**
 * Base64编码：每行76个字符，每行（含最后一行）以换行结束
 */
public class BASE64Encoder {

	public String encodeBuffer(byte[] data) {
		String text = Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(data);
		return text.length() == 0 ? text : text + "\n";
	}
}
