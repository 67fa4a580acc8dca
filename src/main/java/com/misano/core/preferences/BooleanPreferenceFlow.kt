/*
 * Adapts a Preferences flow into a Boolean flow by forwarding the value stored under key, emitting
 * false when the key is absent.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanPreferenceFlow(
    private val downstream: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[key] ?: false)
    }
}
