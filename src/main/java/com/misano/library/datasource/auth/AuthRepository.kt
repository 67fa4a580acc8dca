/*
 * Keeps authentication tokens on the device and passes sign-up code calls on to the remote source.
 * fetchAuthSession writes the fetched access and ID tokens straight into local preferences, under
 * the keys that getAccessToken and getIdToken read back. storeTokens goes through the local
 * source's own store methods instead.
 */
package com.misano.library.datasource.auth

import com.misano.library.datasource.auth.remote.AuthRemoteDataSource
import com.misano.library.datasource.auth.local.AuthLocalDataSource

class AuthRepository(
    val tokenStore: AuthLocalDataSource,
    private val remoteSource: AuthRemoteDataSource,
) {
    suspend fun fetchAuthSession(forceRefresh: Boolean): Result<Unit> {
        // A failed fetch passes through unchanged, and nothing is written.
        return remoteSource.fetchAuthSession(forceRefresh).map {
            tokenStore.preferences.putString("access_token", it.accessToken)
            tokenStore.preferences.putString("id_token", it.idToken)
            return@map
        }
    }

    fun storeTokens(accessToken: AccessToken, idToken: IdToken) {
        tokenStore.storeAccessToken(accessToken.value)
        tokenStore.storeIdToken(idToken.value)
    }

    fun getAccessToken(): String? {
        // A missing value and an empty stored value both come back as null.
        return tokenStore.preferences.getString("access_token", "").ifEmpty { null }
    }

    fun getIdToken(): String? {
        return tokenStore.preferences.getString("id_token", "").ifEmpty { null }
    }

    suspend fun resendCode(username: String): Result<Unit> {
        return remoteSource.resendCode(username)
    }

    suspend fun validateCode(username: String, code: String, attributes: Map<String, String>): Result<Unit> {
        return remoteSource.validateCode(username, code, attributes)
    }
}
