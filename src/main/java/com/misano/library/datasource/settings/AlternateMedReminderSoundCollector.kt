package com.misano.library.datasource.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The alternate reminder sound setting, false when it was never set.
 */
class AlternateMedReminderSoundCollector(
    private val downstream: FlowCollector<Boolean>,
    private val settings: SettingsPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[settings.alternateMedReminderSoundKey] ?: false)
    }
}
