/*
 * Marks JAX-RS resource classes or methods so that providers carrying this same annotation run
 * only for those resources.
 */
package org.telvobex.oauth.sdk.jersey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.NameBinding;

@NameBinding
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JWTSecured { }
