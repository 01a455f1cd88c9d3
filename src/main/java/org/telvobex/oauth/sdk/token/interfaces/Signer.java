package org.telvobex.oauth.sdk.token.interfaces;

import java.text.ParseException;

/**
 * Signing an already signed token throws; check isSigned before calling sign.
 */
public interface Signer {

	/**
	 * Подписывает данный токен. Если токен уже подписан то кидает исключение
	 * @param token токен, который не подписан
	 * @return новый подписанный токен
	 */
	Token sign(Token token) throws ParseException;

	public String getAlgorithm();
}
