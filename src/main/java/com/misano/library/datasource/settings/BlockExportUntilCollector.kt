package com.misano.library.datasource.settings

import androidx.datastore.preferences.core.Preferences
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * The time until which the data export is blocked, null when no block time has been stored.
 */
class BlockExportUntilCollector(
    private val downstream: FlowCollector<OffsetDateTime?>,
    private val settings: SettingsPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[settings.blockExportKey]?.let {
                OffsetDateTime.parse(it)
            }
        )
    }
}
