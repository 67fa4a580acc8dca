package com.misano.feature.timeline.core

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class MedRemindersFlow(
  private val upstream: FlowCollector<Boolean>,
  private val preferences: TimelinePreferences,
) : FlowCollector<Preferences> {
  /**
   * Maps each preferences snapshot to the reminders flag: shown unless hidden (an unset key emits true).
   */
  override suspend fun emit(value: Preferences) {
    upstream.emit(!(value[preferences.hideRemindersStore] ?: false))
  }
}
