package org.telvobex.oauth.sdk.token.interfaces;

import com.nimbusds.jose.util.Base64URL;

public interface Signer {

	/**
	 * The signature comes back as a Base64URL value, the encoding JWS uses, rather than raw bytes.
	 */
	public Base64URL sign(Token token);

	public String getAlgorithm();
}
