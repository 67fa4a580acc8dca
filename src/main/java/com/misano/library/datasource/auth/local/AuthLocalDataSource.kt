/*
 * Keeps the access and ID tokens in SecurePreferences, keyed by ACCESS_TOKEN and ID_TOKEN.
 */
package com.misano.library.datasource.auth.local

import com.misano.core.preferences.SecurePreferences

class AuthLocalDataSource(val preferences: SecurePreferences) {
    /**
     * Reads with an empty default and maps empty to null, so a stored "" reads back as no token.
     */
    val accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, "").takeIf { it.isNotEmpty() }

    val idToken: String?
        get() = preferences.getString(ID_TOKEN, "").takeIf { it.isNotEmpty() }

    fun storeAccessToken(newAccessToken: String) = preferences.putString(ACCESS_TOKEN, newAccessToken)
    fun storeIdToken(newIdToken: String) = preferences.putString(ID_TOKEN, newIdToken)
}
