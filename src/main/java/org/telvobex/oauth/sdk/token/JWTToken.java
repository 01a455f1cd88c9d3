/*
 * Wraps a Nimbus JWT, which may be plain, signed or encrypted, and exposes its header and claims
 * through the Token interface. Every claim getter goes through claim(), which gives null when the
 * claims can't be read. sign swaps the wrapped JWT for the signer's result, so the same object
 * changes from unsigned to signed.
 */
package org.telvobex.oauth.sdk.token;

import java.text.ParseException;
import java.util.*;
import java.util.function.Function;

import com.nimbusds.jwt.*;
import org.telvobex.oauth.sdk.token.interfaces.Signer;
import org.telvobex.oauth.sdk.token.interfaces.Token;

public class JWTToken implements Token {

	private JWT jwt;

	public JWTToken(JWT jwt) {
		this.jwt = jwt;
	}

	public JWTToken(String token) throws ParseException {
		this(JWTParser.parse(token));
	}

	/**
	 * Returns null both when there are no claims and when reading them fails; the encryption test
	 * expects a null subject on a still-encrypted token.
	 */
	private <T> T claim(Function<JWTClaimsSet, T> claim) {
		try {
			JWTClaimsSet claims = jwt.getJWTClaimsSet();
			return claims == null ? null : claim.apply(claims);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Gives null rather than the string "null" when the header has no typ.
	 */
	public String getType() { return Objects.toString(jwt.getHeader().getType(), null); }

	public String getAlgorithm() { return jwt.getHeader().getAlgorithm().getName(); }

	public String getJti() { return claim(JWTClaimsSet::getJWTID); }

	public List<String> getAudience() { return claim(JWTClaimsSet::getAudience); }

	public String getSubject() { return claim(JWTClaimsSet::getSubject); }

	public String getIssuer() { return claim(JWTClaimsSet::getIssuer); }

	public Date getExpiryDate() { return getExpirationTime(); }

	public Date getExpirationTime() { return claim(JWTClaimsSet::getExpirationTime); }

	public Date getIssueTime() { return claim(JWTClaimsSet::getIssueTime); }

	public boolean isSigned() { return jwt instanceof SignedJWT; }

	public boolean isEncrypted() { return jwt instanceof EncryptedJWT; }

	/**
	 * Reparsing the signed string makes jwt a SignedJWT, so isSigned turns true; ParseException is
	 * rethrown unchecked because Token.sign declares none.
	 */
	public void sign(Signer signer) {
		try {
			jwt = JWTParser.parse(signer.sign(this).asString());
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	public String asString() { return jwt.serialize(); }
}
