package com.misano.library.datasource.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.misano.core.preferences.SecurePreferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Settings kept in the preferences data store. Values still found in the
 * older preferences are moved over when a setting is read.
 */
class SettingsPreferences(private val context: Context, private val preferences: SecurePreferences) {

    private val alternateMedReminderSoundKey =
        booleanPreferencesKey("alternate_med_reminder_sound")

    private val recommendationsNotificationsKey =
        booleanPreferencesKey("recommendations_notifications")

    private val insightsNotificationsKey =
        booleanPreferencesKey("insights_notifications")

    private val blockExportKey = stringPreferencesKey("key_data_export")

    // Moves a value still kept in the old preferences into the data store
    private fun migrateKey(key: String, value: Boolean, block: suspend (Boolean) -> Unit) {
        // The old key is never removed here, so while it exists its value is copied over again on
        // every call.
        if (preferences.prefs.contains(key)) {
            // Blocks the calling thread until the data store write completes, so the flow returned
            // below already holds the moved value.
            runBlocking {
                // The default is never used, since the key is known to exist.
                block(preferences.prefs.getBoolean(key, value))
            }
        }
    }

    fun alternateMedReminderSoundFlow(): Flow<Boolean> {
        migrateKey(
            "alternate_med_reminder_sound",
            false,
        ) {
            setAlternateMedReminderSound(it)
        }
        return context.dataStore.data.map {
            // Defaults must match the ones passed to migrateKey: false here, true for both
            // notification settings.
            it[alternateMedReminderSoundKey] ?: false
        }
    }

    suspend fun setAlternateMedReminderSound(value: Boolean) {
        context.dataStore.edit {
            it[alternateMedReminderSoundKey] = value
        }
    }

    fun recommendationsNotificationsFlow(): Flow<Boolean> {
        migrateKey(
            "recommendations_notifications",
            true,
        ) {
            setRecommendationsNotifications(it)
        }
        return context.dataStore.data.map {
            it[recommendationsNotificationsKey] ?: true
        }
    }

    suspend fun setRecommendationsNotifications(value: Boolean) {
        context.dataStore.edit {
            it[recommendationsNotificationsKey] = value
        }
    }

    fun insightsNotificationsFlow(): Flow<Boolean> {
        migrateKey(
            "insights_notifications",
            true,
        ) {
            setInsightsNotifications(it)
        }
        return context.dataStore.data.map {
            it[insightsNotificationsKey] ?: true
        }
    }

    suspend fun setInsightsNotifications(value: Boolean) {
        context.dataStore.edit {
            it[insightsNotificationsKey] = value
        }
    }

    // Data Export Preferences
    fun blockExportFlow(): Flow<OffsetDateTime?> {
        if (preferences.prefs.contains("key_data_export")) {
            runBlocking {
                preferences.prefs.getString("key_data_export", null)?.let {
                    // The stored string must be in the ISO-8601 form written by
                    // OffsetDateTime.toString; anything else makes parse throw here.
                    setBlockExportTime(OffsetDateTime.parse(it))
                }
            }
        }
        // Emits null when no block time has been stored.
        return context.dataStore.data.map { prefs ->
            prefs[blockExportKey]?.let {
                OffsetDateTime.parse(it)
            }
        }
    }

    suspend fun setBlockExportTime(time: OffsetDateTime) {
        context.dataStore.edit { prefs ->
            prefs[blockExportKey] = time.toString()
        }
    }
}
