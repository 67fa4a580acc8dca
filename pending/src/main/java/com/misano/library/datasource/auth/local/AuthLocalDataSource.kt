package com.misano.library.datasource.auth.local

import com.misano.core.preferences.SecurePreferences

class AuthLocalDataSource(private val preferences: SecurePreferences) {
    /**
     * An empty stored value reads as null, so a missing key and an empty token both mean no token.
     */
    val accessToken: String?
        get() = preferences.read(ACCESS_TOKEN, "").takeIf { it.isNotEmpty() }

    val idToken: String?
        get() = preferences.read(ID_TOKEN, "").takeIf { it.isNotEmpty() }

    fun storeAccessToken(newAccessToken: String) = preferences.write(ACCESS_TOKEN, newAccessToken)
    fun storeIdToken(newIdToken: String) = preferences.write(ID_TOKEN, newIdToken)
}
