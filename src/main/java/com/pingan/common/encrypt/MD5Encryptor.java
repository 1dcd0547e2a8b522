/*
 * Static helpers that return the MD5 or SHA-1 digest string of the input, computed by MDFactory.
 */
package com.pingan.common.encrypt;

import com.pingan.common.tools.MDFactory;

/**
 * <p>
 * 描述：MD5加密算法
 * 
 */
public class MD5Encryptor {
	private MD5Encryptor() {
	}

	public static String encrypt(String input) {
		return MDFactory.newMD5().compute(input);
	}
	
	/**
	 * SHA1加密算法
	 */
	public static String encryptBySHA1(String input){
		return MDFactory.newSHA1().computeBySHA1(input);
	}

}
