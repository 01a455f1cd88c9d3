package org.telvobex.oauth.sdk.token.interfaces;

import java.text.ParseException;

/**
 * Encrypting an already encrypted token throws, so check isEncrypted before calling encrypt.
 */
public interface Encryptor {

    /**
     * Шифрует данный токен. Если токен уже зашифрован то кидает исключение
     * @param token токен, который не зашифрован
     * @return новый зашифрованный токен
     */
    Token encrypt(Token token) throws ParseException;

    String getAlgorithm();

    /**
     * Получить константу алгоритма шифрования токена публичного ключа шифрования
     * @return константа алгоритма шифрования
     */
    String getEncryptionMethod();
}
