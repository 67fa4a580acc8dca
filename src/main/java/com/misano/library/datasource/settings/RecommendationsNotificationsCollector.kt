package com.misano.library.datasource.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The recommendations notifications setting, false when it was never set.
 */
class RecommendationsNotificationsCollector(
    private val downstream: FlowCollector<Boolean>,
    private val settings: SettingsPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[settings.recommendationsNotificationsKey] ?: false)
    }
}
