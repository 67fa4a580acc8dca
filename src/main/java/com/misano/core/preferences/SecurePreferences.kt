/*
 * Wraps an EncryptedSharedPreferences file named "local_secure" whose key lives in the Android
 * Keystore, and offers typed read and write helpers over it. The overloads pick the value type
 * from the default or value argument, so read(key, 0) reads an int and read(key, false) reads a
 * boolean, while objects are stored as JSON strings and parsed with Gson. Writes use apply, so
 * they reach memory at once and disk later.
 */
package com.misano.core.preferences

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson

class SecurePreferences(context: Context) {
    val gson = Gson()

    val prefs: SharedPreferences = run {
        // Requests a 256-bit AES-GCM key under the library's default master key alias, and
        // getOrCreate reuses it when the Keystore already holds one.
        val mainKeySpec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        val masterKey = MasterKeys.getOrCreate(mainKeySpec)
        // Key names are encrypted with AES-SIV, which is deterministic, so the same name always
        // finds its entry; values are encrypted with AES-GCM.
        EncryptedSharedPreferences.create(
            "local_secure",
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun <T : Any> getValue(key: String, clazz: Class<T>, default: T?): T? {
        val json = prefs.getString(key, null)
        // A missing key gives the default, but a stored string that is not valid JSON for clazz
        // makes Gson throw.
        return if (json != null) gson.fromJson(json, clazz) else default
    }

    fun getString(key: String, defaultValue: String): String {
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun read(key: String, defaultValue: String): String = getString(key, defaultValue)

    fun read(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun read(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun <T : Any> read(key: String, clazz: Class<T>, default: T?): T? = getValue(key, clazz, default)

    fun write(key: String, value: String) = putString(key, value)

    fun write(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun write(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
