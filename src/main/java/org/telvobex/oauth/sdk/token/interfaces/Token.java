package org.telvobex.oauth.sdk.token.interfaces;

import java.util.Date;
import java.util.List;

/**
 * Интерфейс токена
 */
public interface Token {

	String getType();
	
	String getAlgorithm();
	
	String getJti();

	List<String> getAudience();
	
	String getSubject();
	
	String getIssuer();
	
	Date getExpiryDate();

	Date getExpirationTime();

	Date getIssueTime();

	/**
	 * Является токен подписанным
	 * @return true/false
	 */
	boolean isSigned();

	/**
	 * The caller supplies the Signer, so the token itself holds no signing key or algorithm.
	 */
	void sign(Signer signer);
	
	/**
	 * String form of this token; after sign, encrypt or decrypt, take it from the returned token.
	 */
	String asString();
	
	/**
	 * Является токен зашифрованным
	 * @return true/false
	 */
	boolean isEncrypted();
}
