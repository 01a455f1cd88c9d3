/*
 * Wraps a token's serialized string in a JWE using RSA-OAEP-256 and AES-256-GCM, and unwraps it
 * again with the same RSAKey. The public half encrypts and the private half decrypts, so decrypt
 * needs a key that holds the private part.
 */
package org.telvobex.oauth.sdk.token;

import java.text.ParseException;

import com.nimbusds.jose.*;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.RSAKey;
import org.telvobex.oauth.sdk.token.interfaces.*;

public class RSAEncryptor implements Encryptor, Decryptor {

	private final RSAKey key;

	public RSAEncryptor(RSAKey key) {
		this.key = key;
	}

	public Token encrypt(Token token) throws ParseException {
		if (token.isEncrypted())
			throw new IllegalArgumentException("Token is already encrypted");
		// Content type "JWT" marks the payload as a nested token; the whole compact string, signed
		// or not, is the payload.
		JWEObject jwe = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM).contentType("JWT").build(), new Payload(token.asString()));
		try {
			jwe.encrypt(new RSAEncrypter(key));
		} catch (JOSEException e) {
			throw new IllegalStateException(e);
		}
		return new JWTToken(jwe.serialize());
	}

	public Token decrypt(Token token) throws ParseException {
		if (!token.isEncrypted())
			throw new IllegalArgumentException("Not a JWEToken");
		JWEObject jwe = JWEObject.parse(token.asString());
		try {
			jwe.decrypt(new RSADecrypter(key));
		} catch (JOSEException e) {
			// A failed decryption is reported as a bad argument.
			throw new IllegalArgumentException(e);
		}
		// The inner string is reparsed, so a signed inner token comes back signed with the same
		// serialization.
		return new JWTToken(jwe.getPayload().toString());
	}

	public String getAlgorithm() { return JWEAlgorithm.RSA_OAEP_256.getName(); }

	public String getEncryptionMethod() { return EncryptionMethod.A256GCM.getName(); }
}
