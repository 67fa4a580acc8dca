/*
 * Keeps two notification permission flags, denied and primer dismissed, in DataStore after moving
 * them once out of the encrypted secure preferences. Both read flows run the migration first and
 * block the calling thread, so their first value already reflects any migrated entry. A flag that
 * was never stored reads as null, and the setters overwrite the flag with the given value.
 */
package com.misano.core.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import timber.log.Timber

internal class NotificationPermissionPreferences(
    private val context: Context,
    private val securePrefs: SecurePreferences
) {
    /**
     * This flag lives in memory only, so a new instance checks the secure preferences again, but
     * finds nothing once the old keys have been removed.
     */
    private var migrated = false
    private val permissionDeniedKey = booleanPreferencesKey("NotificationPermissionDeniedKey")
    private val primerDismissedKey = booleanPreferencesKey("NotificationPermissionPrimerDismissed")

    // Moves the old values from the secure preferences into DataStore, once.
    suspend fun runMigration() {
        if (migrated) return
        val deniedKey = "NotificationPermissionDeniedDateKey"
        val primeKey = "NotificationPermissionPrimerDismissed"
        if (securePrefs.prefs.contains(deniedKey)) {
            Timber.d("Migrating notification permission denied to DataStore")
            if (!migrated) {
                // The old store held a denial date as JSON, and any parsable non-null date counts
                // as denied, so only its presence carries over.
                val permissionDenied = securePrefs.getValue(
                    key = deniedKey,
                    clazz = ZonedDateTime::class.java,
                    default = null
                ) != null
                context.dataStore.edit { prefs ->
                    prefs[permissionDeniedKey] = permissionDenied
                }
                // The old key is removed only after the DataStore edit completes, so if the edit
                // throws, the old entry stays for the next attempt.
                securePrefs.remove(deniedKey)
            }
        }
        if (securePrefs.prefs.contains(primeKey)) {
            Timber.d("Migrating primer dismissed to DataStore")
            if (!migrated) {
                val primerIsDismissed = securePrefs.prefs.getBoolean(primeKey, false)
                context.dataStore.edit { prefs ->
                    prefs[primerDismissedKey] = primerIsDismissed
                }
                securePrefs.remove(primeKey)
            }
        }
        migrated = true
    }

    fun permissionIsDeniedFlow(): Flow<Boolean?> {
        runBlocking { runMigration() }
        return context.dataStore.data.map { prefs ->
            prefs[permissionDeniedKey]
        }
    }

    fun primerIsDismissedFlow(): Flow<Boolean?> {
        runBlocking { runMigration() }
        return context.dataStore.data.map { prefs ->
            prefs[primerDismissedKey]
        }
    }

    suspend fun setPermissionDenied(denied: Boolean) {
        context.dataStore.edit { pref ->
            pref[permissionDeniedKey] = denied
        }
    }

    suspend fun setPrimerDismissed(dismissed: Boolean) {
        context.dataStore.edit { pref ->
            pref[primerDismissedKey] = dismissed
        }
    }
}
