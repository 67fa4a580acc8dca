package com.misano.library.datasource.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.misano.core.preferences.SecurePreferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Exposes each setting as a data store flow. Construction blocks while old secure preference
 * values are moved.
 */
class SettingsPreferences (
    private val context: Context,
    private val preferences: SecurePreferences,
    private val alternateMedReminderSoundKey: Preferences.Key<Boolean>,
    private val recommendationsNotificationsKey: Preferences.Key<Boolean>,
    private val insightsNotificationsKey: Preferences.Key<Boolean>,
    private val blockExportKey: Preferences.Key<String>
) {

    val alternateMedReminderSound: Flow<Boolean> = run {
        migrate(alternateMedReminderSoundKey.name, false) { updateAlternateMedReminderSoundKey(it) }
        context.dataStore.data.map {
            it[alternateMedReminderSoundKey] ?: false
        }
    }

    val recommendationsNotifications: Flow<Boolean> = run {
        migrate(recommendationsNotificationsKey.name, false) { updateRecommendationsNotifications(it) }
        context.dataStore.data.map {
            it[recommendationsNotificationsKey] ?: false
        }
    }

    val insightsNotifications: Flow<Boolean> = run {
        migrate(insightsNotificationsKey.name, false) { updateInsightsNotifications(it) }
        context.dataStore.data.map {
            it[insightsNotificationsKey] ?: false
        }
    }

    val blockExportUntil: Flow<OffsetDateTime?> = run {
        // Moves the export block time from the old shared preferences into the data store
        runBlocking {
            val value = preferences.getString("key_data_export", "")
            // A blank value means no block was stored, so nothing is written. A non-blank value
            // that is not an ISO offset date-time makes parse throw.
            if (value.isNotBlank()) {
                val time = OffsetDateTime.parse(value)
                updateBlockExportTime(time)
            }
            // Removal comes after the write, so a failed write leaves the old value in place.
            preferences.remove("key_data_export")
        }
        // Emits null while no block time is stored.
        context.dataStore.data.map { prefs ->
            prefs[blockExportKey]?.let { iso ->
                OffsetDateTime.parse(iso)
            }
        }
    }

    // Moves a boolean from the old shared preferences into the data store
    fun migrate(
        key: String,
        defaultValue: Boolean,
        updateMethod: suspend (Boolean) -> Unit
    ) {
        // runBlocking makes the write finish before the property's flow is built, so the flow's
        // first reads see the moved value. The old key is removed only after the write succeeds.
        runBlocking {
            val value = preferences.getBoolean(key, defaultValue)
            updateMethod(value)
            preferences.remove(key)
        }
    }

    suspend fun updateAlternateMedReminderSoundKey(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[alternateMedReminderSoundKey] = enabled
        }
    }

    suspend fun updateBlockExportTime(time: OffsetDateTime) {
        // toString gives the ISO form that blockExportUntil parses back.
        context.dataStore.edit { prefs ->
            prefs[blockExportKey] = time.toString()
        }
    }

    suspend fun updateInsightsNotifications(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[insightsNotificationsKey] = enabled
        }
    }

    suspend fun updateRecommendationsNotifications(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[recommendationsNotificationsKey] = enabled
        }
    }
}
