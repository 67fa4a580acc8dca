package com.misano.feature.settings.datasource

import com.misano.library.datasource.settings.SettingsPreferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SettingsRepository(
    private val settingsPreferences: SettingsPreferences,
) {
    /**
     * Null when nothing is stored. The time is kept in the settings data store, where
     * SettingsPreferences also moves a time an older version kept in the secure preferences.
     */
    fun blockExportUntil(): OffsetDateTime? = runBlocking { settingsPreferences.blockExportUntil.first() }

    suspend fun saveBlockExportUntil(time: OffsetDateTime) {
        settingsPreferences.updateBlockExportTime(time)
    }
}
