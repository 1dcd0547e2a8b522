/*
 * Static helper that returns the SHA-1 digest string of the input through MDFactory.
 */
package com.pingan.common.encrypt;

import com.pingan.common.tools.MDFactory;

public class Sha1Encryptor {

	private Sha1Encryptor(){
		
	}
	
	public static String encrypt(String input){
		return MDFactory.newSHA1().compute(input);
	}
}
