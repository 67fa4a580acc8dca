package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Preferences] Flow collector, and emits the stored health data type
 * (or "Sleep" when unset) to [downstream].
 */
internal class HealthDataTypeFlow(
    private val downstream: FlowCollector<String>,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    /**
     * Emits for every Preferences value. An unset key yields "Sleep", so downstream always
     * receives a string.
     */
    override suspend fun emit(value: Preferences) {
        val healthDataType = value[key] ?: "Sleep"
        downstream.emit(healthDataType)
    }
}
