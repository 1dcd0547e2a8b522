package com.pingan.common.encrypt;

import android.content.Context;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * 用Base64编码的X.509公钥加密
 */
public final class SecurityUtil {

	private SecurityUtil() {
	}

	/**
	 * @param source 明文
	 * @param publicKey Base64编码的公钥
	 * @param context 未使用
	 * @return 密文的Base64编码
	 */
	public static String encrypt(String source, String publicKey, Context context) throws Exception {
		byte[] keyBytes = new BASE64Decoder().decodeBuffer(publicKey);
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
		return RSA.encrypt(key, source);
	}
}
