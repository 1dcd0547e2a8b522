package com.pingan.common.encrypt;

import static org.junit.Assert.assertEquals;

import com.pingan.life.encrypt.DesEncrypter;
import com.pingan.life.encrypt.RsaEncrypter;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The encryption helpers: what one side encrypts the other decrypts. */
public class EncryptionTest {

	/** Binding a card: card number DES-encrypted with a fresh key, the key RSA-encrypted for the server. */
	@Test
	public void bindCardSecretsComeBackOnTheServerSide() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		String desKey = DesEncrypter.createStringKey();
		String cardNo = new DesEncrypter(desKey.getBytes()).encrypt("6222020200112233445");
		String bindKey = RsaEncrypter.getEncryptorFromPublicKey(
				Base64.getEncoder().encodeToString(pair.getPublic().getEncoded())).encrypt(desKey);

		String serverKey = RsaEncrypter.getEncryptorFromPrivateKey(
				Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded())).decrypt(bindKey);
		assertEquals(desKey, serverKey);
		Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
		des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(serverKey.getBytes(), "DES"));
		assertEquals("6222020200112233445",
				new String(des.doFinal(Base64.getDecoder().decode(cardNo)), StandardCharsets.UTF_8));
	}

	/** Text longer than one RSA block goes in slices and comes back whole. */
	@Test
	public void rsaRoundTripOfTextLongerThanOneBlock() throws Exception {
		KeyPair pair = RSA.generateKeyPair();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			text.append("卡号").append(i).append(';');
		}
		assertEquals(text.toString(), RSA.decrypt(pair.getPrivate(), RSA.encrypt(pair.getPublic(), text.toString())));
	}
}
