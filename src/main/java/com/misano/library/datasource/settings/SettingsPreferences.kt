/*
 * Keeps a few notification switches and an export-block time in a preferences DataStore, exposing
 * each as a Flow that turns a missing entry into a default. Each setting has two read paths. One
 * is a function whose name ends in Flow, which copies a value still held in the older
 * SecurePreferences into the store on each call. The other is a property that does the same copy
 * once during construction and then deletes the old entry. Copies run inside runBlocking, so
 * constructing the object or calling one of those functions blocks the calling thread until the
 * store write finishes.
 */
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

    /**
     * Each key's name matches the old preference name, so passing its name to migrate reads the
     * same entry from the old preferences.
     */
    private val alternateMedReminderSoundKey =
        booleanPreferencesKey("alternate_med_reminder_sound")

    private val recommendationsNotificationsKey =
        booleanPreferencesKey("recommendations_notifications")

    private val insightsNotificationsKey =
        booleanPreferencesKey("insights_notifications")

    /**
     * The time is kept as text: toString writes ISO-8601, which OffsetDateTime.parse reads back on
     * every emission.
     */
    private val blockExportKey = stringPreferencesKey("key_data_export")

    // Moves a value still kept in the old preferences into the data store
    private fun migrateKey(key: String, value: Boolean, block: suspend (Boolean) -> Unit) {
        // If the key is absent, block is never called, so an unset old value cannot overwrite the
        // store. This path leaves the old entry in place.
        if (preferences.prefs.contains(key)) {
            runBlocking {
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
        // Emits false whenever the store has no entry, for example before any write or migration.
        return context.dataStore.data.map {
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
        // A null old string skips the write. Text that is not a valid offset date-time makes parse
        // throw out of this call.
        if (preferences.prefs.contains("key_data_export")) {
            runBlocking {
                preferences.prefs.getString("key_data_export", null)?.let {
                    setBlockExportTime(OffsetDateTime.parse(it))
                }
            }
        }
        // Emits null until a time has been stored through setBlockExportTime or
        // updateBlockExportTime.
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

    /**
     * Property initializers run in declaration order during construction. For example, if the old
     * value is true, migrate writes true, removes the old key, and this flow then emits true.
     */
    val alternateMedReminderSound: Flow<Boolean> = run {
        migrate(alternateMedReminderSoundKey.name, false) { updateAlternateMedReminderSoundKey(it) }
        context.dataStore.data.map {
            it[alternateMedReminderSoundKey] ?: false
        }
    }

    val recommendationsNotifications: Flow<Boolean> = run {
        migrate(recommendationsNotificationsKey.name, false) { updateRecommendationsNotifications(it) }
        context.dataStore.data.map {
            it[recommendationsNotificationsKey] ?: true
        }
    }

    val insightsNotifications: Flow<Boolean> = run {
        migrate(insightsNotificationsKey.name, false) { updateInsightsNotifications(it) }
        context.dataStore.data.map {
            it[insightsNotificationsKey] ?: true
        }
    }

    /**
     * Unlike migrate, the old key is removed even when it holds no usable time. Because it is read
     * with a blank default, an empty or missing entry writes nothing, and the flow emits null.
     */
    val blockExportUntil: Flow<OffsetDateTime?> = run {
        // Moves the export block time from the old shared preferences into the data store
        runBlocking {
            val value = preferences.getString("key_data_export", "")
            if (value.isNotBlank()) {
                val time = OffsetDateTime.parse(value)
                updateBlockExportTime(time)
            }
            // This runs only after a successful parse and write. A parse failure throws out of the
            // constructor and leaves the old entry in place.
            preferences.remove("key_data_export")
        }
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
        // Only a value still kept in the old preferences is moved, so a start keeps what was set.
        if (!preferences.prefs.contains(key)) return
        // For example, if the old entry holds false, false is written to the store and the old
        // entry is deleted. The store's own default then no longer matters for this key.
        runBlocking {
            val value = preferences.prefs.getBoolean(key, defaultValue)
            updateMethod(value)
            preferences.remove(key)
        }
    }

    /**
     * Each update and set function edits exactly one key in one DataStore edit call and suspends
     * until that edit completes.
     */
    suspend fun updateAlternateMedReminderSoundKey(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[alternateMedReminderSoundKey] = enabled
        }
    }

    suspend fun updateBlockExportTime(time: OffsetDateTime) {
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
