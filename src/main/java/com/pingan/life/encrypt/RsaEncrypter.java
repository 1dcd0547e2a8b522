/*
 * Wraps RSA encryption and decryption around Cipher objects that are created once and then reused.
 * The keystore constructor loads a JKS store and sets up both ciphers: one from the alias's
 * certificate public key and one from its private key. The static factories build instances that
 * work in one direction only. A certificate stream or Base64 public key text gives an encrypt-only
 * instance, and Base64 PKCS#8 private key text gives a decrypt-only one. The String methods
 * convert through Base64 and ByteUtil around the byte[] methods, which call doFinal on the stored
 * cipher. Every failure comes out as an IllegalArgumentException that wraps the cause.
 */
package com.pingan.life.encrypt;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class RsaEncrypter {
	
	/**
	 * Set by the keystore constructor and by newEncrypter, and null in instances from
	 * getEncryptorFromPrivateKey. A Cipher keeps state between calls, so using one instance from
	 * several threads at once needs outside synchronization.
	 */
	private Cipher	encryptCipher;
	/**
	 * Set by the keystore constructor and by getEncryptorFromPrivateKey, and null in instances
	 * from newEncrypter, so only those two creation paths support decrypt.
	 */
	private Cipher	decryptCipher;
	
	/**
	 * 
	 * @param keystore	keystore输入流
	 * @param storeAlias		keystore内的key的别名
	 * @param keystorePassword	keystore的密码
	 * @param storePassword		keystore内key的密码
	 */
	public RsaEncrypter(final InputStream keystore, String storeAlias, String keystorePassword, String storePassword) {
		PublicKey publicKey = null;
		PrivateKey privateKey = null;
		try {
			// The store is opened as type JKS, and the same alias must hold both a certificate and
			// a private key, since both are read from it.
			KeyStore userKeyStore = KeyStore.getInstance("JKS");
			userKeyStore.load(keystore, keystorePassword.toCharArray());
			// If the alias is missing, getCertificate returns null. The NullPointerException that
			// follows is caught below and rethrown as IllegalArgumentException.
			publicKey = userKeyStore.getCertificate(storeAlias).getPublicKey();
			privateKey = (PrivateKey) userKeyStore.getKey(storeAlias, storePassword.toCharArray());
			
			encryptCipher = Cipher.getInstance("RSA");
			encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
			decryptCipher = Cipher.getInstance("RSA");
			decryptCipher.init(Cipher.DECRYPT_MODE, privateKey);
			
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		} finally {
			// The stream is closed whether loading succeeded or not, so callers hand it over and
			// must not reuse it; errors on close are ignored.
			if (keystore != null) {
				try {
					keystore.close();
				} catch (IOException e) {
					
				}
			}
		}
	}

	/**
	 * Used by the factories to build one-direction instances; either cipher may be null.
	 */
	private RsaEncrypter(Cipher encryptCipher, Cipher decryptCipher){
		this.encryptCipher = encryptCipher;
		this.decryptCipher = decryptCipher;
	}
	
	/**
	 * 
	 * @param keystore	证书对应的X509格式
	 */
	public static RsaEncrypter getEncryptorFromCertificate(final InputStream keystore){
		try {
			CertificateFactory f = CertificateFactory.getInstance("X.509");
			Certificate c = f.generateCertificate(keystore);
			
			return newEncrypter(c.getPublicKey());
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		} finally{
			if (keystore != null) {
				try {
					keystore.close();
				} catch (IOException e) {
					
				}
			}
		}
	}
	
	/**
	 * 根据base64编码之后的私钥生成解密器
	 * @param privateKeyText
	 */
	public static RsaEncrypter getEncryptorFromPrivateKey(final String privateKeyText) {
		try {
			// The text must decode to the DER bytes of a PKCS#8 RSA private key; malformed input
			// ends as IllegalArgumentException.
			byte[] bytes = Base64.decode(privateKeyText);
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(bytes);
			KeyFactory factory = KeyFactory.getInstance("RSA");
			PrivateKey pk = factory.generatePrivate(spec);
			
			Cipher decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE, pk);
			return new RsaEncrypter(null, decryptCipher);
			
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	
	/**
	 * 从Base64编码之后的公钥生成加密器
	 * @param publicKeyText
	 */
	public static RsaEncrypter getEncryptorFromPublicKey(final String publicKeyText) {
		try {
			byte[] bytes = Base64.decode(publicKeyText);
			X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);
			KeyFactory factory = KeyFactory.getInstance("RSA");
			return newEncrypter(factory.generatePublic(spec));

		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * 生成加密器
	 * @param publicKey
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 */
	private static RsaEncrypter newEncrypter(PublicKey publicKey) 
			throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
			
			// PKCS#1 v1.5 padding takes at least 11 bytes. With a 1024-bit key, one encrypt call
			// therefore accepts at most 128 − 11 = 117 bytes.
			Cipher encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
			return new RsaEncrypter(encryptCipher, null);
		
	}

	/**
	 * 解密
	 * @param encrypted 字符串经过base64编码
	 */
	public String decrypt(String encrypted) {
		
		// A null argument returns null; trim drops leading and trailing whitespace from the
		// decoded text.
		return (encrypted == null) ? null : ByteUtil.toString(
				decrypt(Base64.decode(encrypted))).trim();
	}

	/**
	 * 解密
	 * @param encrypted
	 */
	public byte[] decrypt(final byte[] encrypted) {
		
		try {
			// One call handles one RSA block. Ciphertext of the wrong size or with bad padding
			// throws GeneralSecurityException, which is rethrown unchecked.
			return decryptCipher.doFinal(encrypted);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 加密
	 * @param clear
	 * @return  加密后数据再经过base64编码
	 */
	public String encrypt(String clear) {
		
		// A null argument returns null, matching decrypt(String).
		return (clear == null) ? null : Base64.encodeToString(
				encrypt(ByteUtil.fromString(clear)), false);
	
	}

	/**
	 * 加密
	 * @param data
	 */
	public byte[] encrypt(final byte[] data) {
		
		try {
			// Input longer than the key's block limit throws here and is rethrown as
			// IllegalArgumentException.
			return encryptCipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
		
	}
	
}
