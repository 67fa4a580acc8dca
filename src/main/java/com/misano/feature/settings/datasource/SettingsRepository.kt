package com.misano.feature.settings.datasource

import com.misano.core.preferences.SecurePreferences
import java.time.OffsetDateTime

class SettingsRepository(
    private val securePreferences: SecurePreferences,
) {
    /**
     * Null when nothing is stored. Otherwise this parses the ISO-8601 text written by
     * saveBlockExportUntil, and malformed text makes parse throw.
     */
    fun blockExportUntil(): OffsetDateTime? {
        val exportTime = securePreferences.getString(KEY_DATA_EXPORT, "")
        return if (exportTime.isNotBlank()) {
            OffsetDateTime.parse(exportTime)
        } else {
            null
        }
    }

    fun saveBlockExportUntil(time: OffsetDateTime) {
        securePreferences.putString(KEY_DATA_EXPORT, time.toString())
    }
}
