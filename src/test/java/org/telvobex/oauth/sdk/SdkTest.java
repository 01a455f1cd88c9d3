/*
 * Runs the SDK end to end in Jersey's test container. One 2048-bit RSA key, made once per class,
 * backs the signer, the encryptor and the filter's verifier. The tests cover reading a token back
 * from its string, signing and expiry, encryption round trips, and 401 versus 200 on guarded and
 * open resources.
 */
package org.telvobex.oauth.sdk;

import static org.junit.Assert.*;

import java.util.Date;

import javax.ws.rs.*;
import javax.ws.rs.core.Application;

import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.nimbusds.jwt.*;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.test.JerseyTest;
import org.junit.*;
import org.telvobex.oauth.sdk.jersey.*;
import org.telvobex.oauth.sdk.token.*;
import org.telvobex.oauth.sdk.token.interfaces.Token;

public class SdkTest extends JerseyTest {

	static RSAKey key;
	static RSASigner signer;

	@BeforeClass
	public static void generateKey() throws Exception {
		// JerseyTest calls configure() while constructing each test instance, so signer must
		// already exist; @BeforeClass runs before any instance is made.
		key = new RSAKeyGenerator(2048).generate();
		signer = new RSASigner(key);
	}

	@Path("r")
	public static class Resource {
		@GET
		@JWTSecured
		public String secured() { return "ok"; }

		@GET
		@Path("open")
		public String open() { return "ok"; }
	}

	protected Application configure() {
		return new ResourceConfig(Resource.class).register(new JWTSecuredFilter(signer));
	}

	static JWTToken token(Date expiry) {
		// Starts as a PlainJWT, so the token is unsigned; with a null expiry, getExpirationTime is
		// null and verify treats the token as never expiring.
		return new JWTToken(new PlainJWT(new JWTClaimsSet.Builder().subject("alice").expirationTime(expiry).build()));
	}

	@Test
	public void tokenReadsBackFromItsString() throws Exception {
		assertEquals("alice", new JWTToken(token(null).asString()).getSubject());
	}

	@Test
	public void signedTokenVerifiesUntilItExpires() throws Exception {
		JWTToken token = token(new Date(System.currentTimeMillis() + 60000)), expired = token(new Date(0));
		// Unsigned tokens fail verify. new Date(0) is the epoch, already past, so the signed
		// expired token fails, and a different key rejects a signature it didn't make.
		assertFalse(signer.verify(token));
		token.sign(signer);
		expired.sign(signer);
		assertTrue(signer.verify(token));
		assertFalse(signer.verify(expired));
		assertFalse(new RSASigner(new RSAKeyGenerator(2048).generate()).verify(token));
		// The token is already signed, so RSASigner.sign throws.
		assertThrows(IllegalArgumentException.class, () -> token.sign(signer));
	}

	@Test
	public void encryptedTokenDecryptsToTheSameToken() throws Exception {
		RSAEncryptor encryptor = new RSAEncryptor(key);
		JWTToken token = token(null);
		token.sign(signer);
		Token encrypted = encryptor.encrypt(token);
		// The claims sit inside the JWE, so the still-encrypted token reads its subject as null.
		assertNull(encrypted.getSubject());
		assertEquals(token.asString(), encryptor.decrypt(encrypted).asString());
		// decrypt refuses a token that is signed but not encrypted.
		assertThrows(IllegalArgumentException.class, () -> encryptor.decrypt(token));
	}

	@Test
	public void securedResourceNeedsAVerifiedToken() throws Exception {
		JWTToken token = token(null);
		token.sign(signer);
		assertEquals(401, target("r").request().get().getStatus());
		assertEquals(200, target("r").request().header("Authorization", "Bearer " + token.asString()).get().getStatus());
		assertEquals(200, target("r/open").request().get().getStatus());
	}
}
