package com.misano.library.datasource.auth;

/**
 * Declares no members, so it places no requirement on implementers.
 */
public interface AuthTokenStore {
}
