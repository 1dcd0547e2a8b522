package com.pingan.life.encrypt;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密，结果经过base64编码
 */
public class DesEncrypter {

	private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private Cipher encryptCipher;

	/**
	 * @param key	至少8字节，取前8字节作DES密钥
	 */
	public DesEncrypter(byte[] key) {
		try {
			encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			encryptCipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 生成随机的8位字符串密钥
	 */
	public static String createStringKey() {
		SecureRandom random = new SecureRandom();
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
		}
		return key.toString();
	}

	/**
	 * 加密
	 * @return 加密后数据再经过base64编码
	 */
	public String encrypt(String clear) {
		try {
			return java.util.Base64.getEncoder().encodeToString(encryptCipher.doFinal(clear.getBytes(Charset.forName("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
