/*
 * Transform for a DataStore edit call that stores the current moment in the missing-events tooltip
 * key, as an ISO zoned date-time string with offset and zone id. Each run overwrites the earlier
 * value with the time of that run.
 */
package com.misano.feature.timeline.core

import androidx.datastore.preferences.core.MutablePreferences
import java.time.ZonedDateTime

internal class UpdateMissingEventsTooltipEdit(private val timelinePreferences: TimelinePreferences) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) { preferences[timelinePreferences.missingEventsTooltipStore] = ZonedDateTime.now().toString() }
}
