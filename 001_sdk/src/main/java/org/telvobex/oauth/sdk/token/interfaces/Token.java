package org.telvobex.oauth.sdk.token.interfaces;

import java.util.Date;
import java.util.List;

public interface Token {

	String getType();
	
	String getAlgorithm();
	
	String getJti();

	List<String> getAudience();
	
	String getSubject();
	
	String getIssuer();
	
	Date getExpiryDate();

	boolean isSigned();

	/**
	 * The caller supplies the Signer, so the token itself holds no signing key or algorithm.
	 */
	void sign(Signer signer);
	
	String asString();
	
}
