/*
 * Passes on the string stored under the given key from each preferences snapshot, falling back to
 * "Week" when it is unset.
 */
package com.misano.core.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TotalsChartCollector(
    private val collector: FlowCollector<String?>,
    private val key: Preferences.Key<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key] ?: "Week")
    }
}
