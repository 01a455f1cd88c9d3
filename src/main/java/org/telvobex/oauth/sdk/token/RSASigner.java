/*
 * Signs tokens with RS256 and checks them with one RSAKey. verify accepts a token only when the
 * signature matches and the exp claim is absent or still in the future.
 */
package org.telvobex.oauth.sdk.token;

import java.text.ParseException;
import java.util.Date;

import com.nimbusds.jose.*;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jwt.*;
import org.telvobex.oauth.sdk.token.interfaces.*;

public class RSASigner implements Signer, Verifier {

	private final RSAKey key;

	public RSASigner(RSAKey key) {
		this.key = key;
	}

	public Token sign(Token token) throws ParseException {
		if (token.isSigned())
			throw new IllegalArgumentException("Token is already signed");
		// Only the claims are kept; the header becomes a bare RS256 header, so fields such as typ
		// are dropped.
		SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.RS256), JWTParser.parse(token.asString()).getJWTClaimsSet());
		try {
			jwt.sign(new RSASSASigner(key));
		} catch (JOSEException e) {
			throw new IllegalStateException(e);
		}
		return new JWTToken(jwt);
	}

	public String getAlgorithm() { return JWSAlgorithm.RS256.getName(); }

	public boolean verify(Token token) {
		try {
			// A plain or encrypted token fails to parse as a SignedJWT, so verify returns false
			// instead of throwing.
			SignedJWT jwt = SignedJWT.parse(token.asString());
			Date expiry = jwt.getJWTClaimsSet().getExpirationTime();
			return jwt.verify(new RSASSAVerifier(key)) && (expiry == null || expiry.after(new Date()));
		} catch (ParseException | JOSEException e) {
			return false;
		}
	}
}
