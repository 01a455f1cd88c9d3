package org.telvobex.oauth.sdk.token.interfaces;

import java.text.ParseException;

/**
 * Decrypt yields a new token and leaves its argument as it was, so callers must keep the returned
 * token.
 */
public interface Decryptor {

    /**
     * Расшифровывает данный токен. Если токен не является JWEToken то кидает исключение
     * @param token токен, который необходимо расшифровать
     * @return новый расшифрованный токен
     */
    Token decrypt(Token token) throws ParseException;

    String getAlgorithm();

    /**
     * Получить константу алгоритма шифрования токена локального приватного ключа
     * @return константа алгоритма шифрования
     */
    String getEncryptionMethod();
}
