package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a [Preferences] Flow collector, and emits the stored [Int]
 * (or 0 when unset) to [downstream].
 */
internal class IntPreferenceFlow(
    private val downstream: FlowCollector<Int>,
    private val key: Preferences.Key<Int>,
) : FlowCollector<Preferences> {
    /**
     * An unset key reads as 0, so downstream cannot tell a stored 0 from no value.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[key] ?: 0)
    }
}
