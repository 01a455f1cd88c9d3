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
    Date getExpirationTime();
    Date getIssueTime();

    /**
     * Является токен подписанным
     * @return true/false
     */
    boolean isSigned();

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
