/*
 * Relays each Preferences snapshot downstream as the string stored under the given key, emitting
 * "SEIZURE" whenever that key has no value.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultSeizureCardCollector(
    private val collector: FlowCollector<String>,
    private val key: Preferences.Key<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val cardName = value[key] ?: "SEIZURE"
        collector.emit(cardName)
    }
}
