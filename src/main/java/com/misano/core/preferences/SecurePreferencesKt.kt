@file:JvmName("SecurePreferencesKt")

package com.misano.core.preferences

/**
 * Name of the encrypted file; renaming it orphans existing encrypted data.
 */
internal const val LOCAL_SECURE = "local_secure"

/**
 * Stores [value] as JSON under [key], the form [SecurePreferences.getValue] reads back.
 */
fun SecurePreferences.writeObject(key: String, value: Any?) {
    prefs.edit().putString(key, gson.toJson(value)).apply()
}
