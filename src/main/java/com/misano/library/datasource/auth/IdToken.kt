/*
 * Wraps an ID token string as its own type for AuthRepository.storeTokens.
 */
package com.misano.library.datasource.auth

data class IdToken(
    val value: String
)
