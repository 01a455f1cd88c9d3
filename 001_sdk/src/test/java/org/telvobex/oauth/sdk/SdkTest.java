package org.telvobex.oauth.sdk;

import static org.junit.Assert.*;

import com.nimbusds.jwt.*;
import org.junit.Test;
import org.telvobex.oauth.sdk.token.JWTToken;

public class SdkTest {

	@Test
	public void tokenReadsBackFromItsString() throws Exception {
		JWTToken token = new JWTToken(new PlainJWT(new JWTClaimsSet.Builder().subject("alice").build()));
		assertEquals("alice", new JWTToken(token.asString()).getSubject());
	}
}
