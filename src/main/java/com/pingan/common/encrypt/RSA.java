/*
 * Holds one RSA public key and one private key in static fields. They are loaded from files of
 * serialized key bytes or set directly, and the Ewise methods use them. Encryption and decryption
 * run in slices sized by the key modulus, with PKCS#1 padding, and have Base64 string forms. A key
 * must be loaded or set before the Ewise methods are called; otherwise cipher init fails and the
 * error surfaces as a plain Exception.
 */
package com.pingan.common.encrypt;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA工具类。提供加密，解密，生成密钥对等方法。
 */
public final class RSA {

	private static PrivateKey privateKey = null;
	private static PublicKey publicKey = null;

	private RSA() {
	}

	/**
	 * The file must hold a Java-serialized byte[]. A publick value of 0 reads it as X.509
	 * public-key bytes; any other value reads it as PKCS#8 private-key bytes. On any error the
	 * stack trace is printed and the matching field keeps its previous value.
	 */
	private static void loadKeyFile(File file, int publick) {
		try {
			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = null;
			byte[] b;
			try {
				ois = new ObjectInputStream(fis);
				b = (byte[]) ois.readObject();
			} finally {
				// Closing the ObjectInputStream also closes fis. If its constructor threw, ois is
				// null and fis is closed directly.
				if (ois != null) {
					ois.close();
				} else {
					fis.close();
				}
			}
			KeyFactory bmkf = KeyFactory.getInstance("RSA");

			if (publick == 0) {
				publicKey = (RSAPublicKey) bmkf
						.generatePublic(new X509EncodedKeySpec(b));
			} else {
				privateKey = (RSAPrivateKey) bmkf
						.generatePrivate(new PKCS8EncodedKeySpec(b));
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}



	/**
	 * 解密数据
	 * @param source
	 * @param mPublicKey
	 * @param context
	 * @return 结果；出错时返回空字符串
	 */
	public static String decrypt(String source, String mPublicKey,Context context) {
		String result = "";
		try {
			result = SecurityUtil.encrypt(source, mPublicKey, context);

		} catch (Exception e) {
            e.printStackTrace();
		}

		return result;

	}

	/**
	 * <P>
	 * 私钥解密
	 * </p>
	 * 
	 * @param key
	 *            私钥
	 * @param encryptedText
	 *            已加密数据
	 * @return
	 * @throws Exception
	 */
	public static String decrypt(Key key, String encryptedText)
			throws Exception {
		// Reverses encrypt(Key, String): it Base64-decodes the text, decrypts it slice by slice,
		// and reads the result as UTF-8.
		BASE64Decoder base64Decoder = new BASE64Decoder();
		byte[] encryptedBytes = base64Decoder.decodeBuffer(encryptedText) ;
		byte[] plainBytes = decrypt(key, encryptedBytes);
		return new String(plainBytes, "UTF-8");
	}

	/**
	 * <p>
	 * 私钥解密
	 * </p>
	 * 
	 * @param key
	 *            私钥
	 * @param encryptedData
	 *            已加密数据
	 * @return
	 * @throws Exception
	 */
	public static byte[] decrypt(Key key, byte[] encryptedData) throws Exception {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Each ciphertext slice is exactly one modulus long. For a 2048-bit key that is 256
			// bytes, so a 512-byte input takes two doFinal calls and the plaintexts are joined in
			// order.
			int blockSize = modulusLength(key);
			ByteArrayOutputStream bout = new ByteArrayOutputStream(64);
			int j = 0;

			// The input must be whole slices. A trailing partial slice makes doFinal read past the
			// array and fail.
			while ((encryptedData.length - j * blockSize) > 0) {
				bout.write(cipher.doFinal(encryptedData, j * blockSize,
						blockSize));
				j++;
			}

			return bout.toByteArray();

		} catch (Exception e) {
			// Every failure is rethrown as a plain Exception that carries only the original
			// message.
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * 解密数据
	 * 
	 * @param source
	 * @return
	 * @throws Exception
	 */
	public static String decryptEwiseData(String source) throws Exception {
		// Uses the stored private key, which must be loaded or set first.
		return new String(RSA.decrypt(privateKey, source));
	}

	/**
	 * Encrypts the UTF-8 bytes, then Base64-encodes the joined ciphertext slices.
	 */
	public static String encrypt(Key key, String plainText)
			throws Exception {
		byte[] plainBytes = plainText.getBytes("UTF-8");
		byte[] encryptedBytes = encrypt(key, plainBytes);
		BASE64Encoder base64Encoder = new BASE64Encoder();
		return base64Encoder.encodeBuffer(encryptedBytes);
	}

	/**
	 * <p>
	 * 公钥加密
	 * </p>
	 * 
	 * @param key
	 *            公钥
	 * @param plainTextData
	 *            明文数据
	 * @return
	 * @throws Exception
	 */
	public static byte[] encrypt(Key key, byte[] plainTextData)
			throws Exception {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// PKCS#1 v1.5 padding takes up 11 bytes of each slice.
			int blockSize = modulusLength(key) - 11;
			int outputSize = cipher.getOutputSize(plainTextData.length);
			int leavedSize = plainTextData.length % blockSize;
			int blocksSize = leavedSize != 0 ? plainTextData.length / blockSize
					+ 1 : plainTextData.length / blockSize;
			// Example with a 2048-bit key: 500 bytes split into 245, 245 and 10, which is 3 slices
			// and a 768-byte result. Slice j is written at offset j*outputSize. Empty input gives
			// 0 slices and an empty array.
			byte[] data = new byte[outputSize * blocksSize];
			byte[] raw = plainTextData;
			int j = 0;

			while ((raw.length - j * blockSize) > 0) {
				// Full slices use blockSize bytes; the last slice takes whatever remains.
				if ((raw.length - j * blockSize) > blockSize) {
					cipher.doFinal(raw, j * blockSize, blockSize, data, j
							* outputSize);
				} else {
					cipher.doFinal(raw, j * blockSize, raw.length - j
							* blockSize, data, j * outputSize);
				}

				j++;
			}

			return data;

		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

	}

	/**
	 * The key's modulus length in bytes, the size of one encrypted slice. Providers do not all
	 * report it as the cipher's block size (some give 0).
	 */
	private static int modulusLength(Key key) {
		// Rounds the bit length up to whole bytes: 2048 bits give 256 and 1025 bits give 129.
		return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
	}

	/**
	 * 用公钥加密数据
	 */
	public static String encryptEwiseData(String source) throws Exception {
		String encryptData = null;
		// Uses the stored public key and returns Base64 text.
		encryptData = encrypt(publicKey, source);

		return encryptData;
	}

	/**
	 * <P>
	 * 生成密钥对
	 * </p>
	 */
	public static KeyPair generateKeyPair() throws Exception {
		try {
			KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
			// Keys are 2048 bits, seeded from a fresh SecureRandom.
			final int KEY_SIZE = 2048;
			keyPairGen.initialize(KEY_SIZE, new SecureRandom());
			KeyPair keyPair = keyPairGen.genKeyPair();
			return keyPair;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * <P>
	 * 生成私钥
	 * </p>
	 * 
	 * @param modulus
	 *            模
	 * @param exponent
	 *            指数
	 * @return
	 */
	public static RSAPrivateKey generateRSAPrivateKey(byte[] modulus,byte[] exponent) throws Exception {
		KeyFactory keyFac = null;
		try {
			keyFac = KeyFactory.getInstance("RSA");
		} catch (NoSuchAlgorithmException ex) {
			throw new Exception(ex.getMessage());
		}
		
		// The byte arrays are read as signed big-endian numbers. A modulus whose top bit is set
		// needs a leading zero byte, or it is read as negative.
		RSAPrivateKeySpec privateKeySpec = new RSAPrivateKeySpec(new BigInteger(modulus),
				new BigInteger(exponent));
		try {
			return (RSAPrivateKey) keyFac.generatePrivate(privateKeySpec);
		} catch (InvalidKeySpecException ex) {
			throw new Exception(ex.getMessage());
		}
	}

	/**
	 * <P>
	 * 生成公钥
	 * </p>
	 * 
	 * @param modulus
	 *            模
	 * @param exponent
	 *            指数
	 * @return
	 */
	public static RSAPublicKey generateRSAPublicKey(byte[] modulus,byte[] exponent) throws Exception {
		KeyFactory keyFac = null;
		try {
			keyFac = KeyFactory.getInstance("RSA");
		} catch (NoSuchAlgorithmException ex) {
			throw new Exception(ex.getMessage());
		}
		// The same signed reading applies here as in generateRSAPrivateKey.
		RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(
				new BigInteger(modulus), new BigInteger(exponent));
		
		try {
			return (RSAPublicKey) keyFac.generatePublic(pubKeySpec);
		} catch (InvalidKeySpecException ex) {
			throw new Exception(ex.getMessage());
		}

	}

	public static PrivateKey getPrivateKey() {

		return privateKey;
	}

	/**
	 * Despite the name, returns nothing; it loads the file into the stored private key.
	 */
	public static void getPrivateKey(File file) {

		loadKeyFile(file, 1);
	}

	public static PublicKey getPublicKey() {

		return publicKey;
	}

	/**
	 * Loads the file into the stored public key; check getPublicKey() afterwards, because failures
	 * are only printed.
	 */
	public static void getPublicKey(File file) {

		loadKeyFile(file, 0);
	}

	public static void setPrivateKey(PrivateKey publicKey) {

		RSA.privateKey = publicKey;
	}

	public static void setPublicKey(PublicKey publicKey) {

		RSA.publicKey = publicKey;
	}

	

	/**
	 * Joins each char's hex code with no padding or separator. "A\n" gives "41" + "a" = "41a", so
	 * the output cannot always be split back into chars.
	 */
	public static String stringToHexString(String text) {
		String hex = "";
		for (int i = 0;; i++) {
			if (i >= text.length())
				return hex;
			String charHex = Integer.toHexString(text.charAt(i));
			hex = hex + charHex;
		}
	}

}
