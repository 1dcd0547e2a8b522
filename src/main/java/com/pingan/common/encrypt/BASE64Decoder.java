package com.pingan.common.encrypt;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64解码：忽略换行等非Base64字符
 */
public class BASE64Decoder {

	public byte[] decodeBuffer(String text) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
}
