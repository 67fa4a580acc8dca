/*
 * Transform shaped for a DataStore edit call that sets the hide-filters-tooltip flag to true;
 * running it again leaves the same value.
 */
package com.misano.feature.timeline.core

import androidx.datastore.preferences.core.MutablePreferences

internal class HideFiltersTooltipEdit(private val timelinePreferences: TimelinePreferences) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) { preferences[timelinePreferences.hideFiltersTooltipStore] = true }
}
