/*
 * Holds one cipher, set up for encryption in the constructor. encrypt turns the string into UTF-8
 * bytes, encrypts them, and returns the result as unwrapped Base64 text. createStringKey needs no
 * instance and makes a random eight-character key of letters and digits.
 */
package com.pingan.life.encrypt;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密（DES/ECB/PKCS5Padding），密钥取前8个字节，结果经过Base64编码
 */
public class DesEncrypter {

	private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final int KEY_LENGTH = 8;

	private Cipher encryptCipher;

	/**
	 * @param key 密钥，至少8个字节
	 */
	public DesEncrypter(byte[] key) {
		try {
			encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// Only key bytes 0 to 7 are used. A shorter array fails here and is rethrown as
			// IllegalArgumentException.
			encryptCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, KEY_LENGTH, "DES"));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 随机生成8个字母或数字组成的密钥
	 */
	public static String createStringKey() {
		SecureRandom random = new SecureRandom();
		StringBuilder key = new StringBuilder(KEY_LENGTH);
		for (int i = 0; i < KEY_LENGTH; i++) {
			// Each of the eight characters is drawn on its own, uniformly from the 62 letters and
			// digits.
			key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
		}
		return key.toString();
	}

	/**
	 * 加密
	 * @param clear 明文
	 * @return 加密后数据再经过base64编码
	 */
	public String encrypt(String clear) {
		try {
			// Passing false selects NO_WRAP, so the Base64 output contains no line breaks.
			return Base64.encodeToString(encryptCipher.doFinal(ByteUtil.fromString(clear)), false);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
