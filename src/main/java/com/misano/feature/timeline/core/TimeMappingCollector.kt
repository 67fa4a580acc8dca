/*
 * Turns each Preferences snapshot into one nullable ZonedDateTime and forwards it to the wrapped
 * collector.
 */
package com.misano.feature.timeline.core

import androidx.datastore.preferences.core.Preferences
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

class TimeMappingCollector(
    private val downstream: FlowCollector<ZonedDateTime?>,
    val keys: TimelinePreferences
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key emits null, while malformed text makes parse throw and fails the
        // collection.
        val mapped = value[keys.missingEventsTooltipStore]?.let { ZonedDateTime.parse(it) }
        downstream.emit(mapped)
    }
}
