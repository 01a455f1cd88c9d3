/*
 * Declares one check that reports whether a given token passes verification.
 */
package org.telvobex.oauth.sdk.token.interfaces;

public interface Verifier {

	public boolean verify(Token token);

}
