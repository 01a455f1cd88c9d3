/*
 * Guards requests with a bearer JWT: the Authorization header must start with "Bearer " and the
 * rest must parse and pass the injected Verifier, or the request is aborted with 401 Unauthorized.
 */
package org.telvobex.oauth.sdk.jersey;

import java.text.ParseException;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.telvobex.oauth.sdk.token.JWTToken;
import org.telvobex.oauth.sdk.token.interfaces.Verifier;

@JWTSecured
public class JWTSecuredFilter implements ContainerRequestFilter {

	private final Verifier verifier;

	public JWTSecuredFilter(Verifier verifier) {
		this.verifier = verifier;
	}

	public void filter(ContainerRequestContext request) {
		String header = request.getHeaderString(HttpHeaders.AUTHORIZATION);
		try {
			// substring(7) removes the seven characters of "Bearer "; a missing header, another
			// scheme or an unparsable token all fall through to the 401.
			if (header != null && header.startsWith("Bearer ") && verifier.verify(new JWTToken(header.substring(7))))
				return;
		} catch (ParseException e) {
		}
		request.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
	}
}
