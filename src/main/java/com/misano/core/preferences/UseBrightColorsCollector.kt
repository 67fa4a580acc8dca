/*
 * Maps each UI preferences snapshot to the bright-colors flag, read through the owning
 * UiPreferences key, and emits false when the flag is unset.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UseBrightColorsCollector(
    private val collector: FlowCollector<Boolean>,
    private val preferences: UiPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[preferences.useBrightColorsKey] ?: false)
    }
}
