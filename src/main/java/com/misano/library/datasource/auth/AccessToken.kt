/*
 * Wraps an access token string as its own type for AuthRepository.storeTokens.
 */
package com.misano.library.datasource.auth

data class AccessToken(
    val value: String
)
