package org.telvobex.oauth.sdk;

import static org.junit.Assert.*;

import java.util.Date;

import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.nimbusds.jwt.*;
import org.junit.*;
import org.telvobex.oauth.sdk.token.*;
import org.telvobex.oauth.sdk.token.interfaces.Token;

public class SdkTest {

	static RSAKey key;

	@BeforeClass
	public static void generateKey() throws Exception {
		key = new RSAKeyGenerator(2048).generate();
	}

	static JWTToken token(Date expiry) {
		return new JWTToken(new PlainJWT(new JWTClaimsSet.Builder().subject("alice").expirationTime(expiry).build()));
	}

	@Test
	public void tokenReadsBackFromItsString() throws Exception {
		assertEquals("alice", new JWTToken(token(null).asString()).getSubject());
	}

	@Test
	public void signedTokenVerifiesUntilItExpires() throws Exception {
		RSASigner signer = new RSASigner(key);
		JWTToken token = token(new Date(System.currentTimeMillis() + 60000)), expired = token(new Date(0));
		assertFalse(signer.verify(token));
		token.sign(signer);
		expired.sign(signer);
		assertTrue(signer.verify(token));
		assertFalse(signer.verify(expired));
		assertFalse(new RSASigner(new RSAKeyGenerator(2048).generate()).verify(token));
		assertThrows(IllegalArgumentException.class, () -> token.sign(signer));
	}

	@Test
	public void encryptedTokenDecryptsToTheSameToken() throws Exception {
		RSAEncryptor encryptor = new RSAEncryptor(key);
		JWTToken token = token(null);
		token.sign(new RSASigner(key));
		Token encrypted = encryptor.encrypt(token);
		assertNull(encrypted.getSubject());
		assertEquals(token.asString(), encryptor.decrypt(encrypted).asString());
		assertThrows(IllegalArgumentException.class, () -> encryptor.decrypt(token));
	}
}
