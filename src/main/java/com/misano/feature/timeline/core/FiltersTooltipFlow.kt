/*
 * Collector that turns each preferences snapshot into the stored hide-filters-tooltip flag and
 * forwards it to the wrapped collector.
 */
package com.misano.feature.timeline.core

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class FiltersTooltipFlow(
  private val upstream: FlowCollector<Boolean>,
  private val preferences: TimelinePreferences,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An unset key counts as false, so the tooltip is treated as not hidden; unlike the reminders
    // flow, the flag is not inverted.
    upstream.emit(value[preferences.hideFiltersTooltipStore] ?: false)
  }
}
