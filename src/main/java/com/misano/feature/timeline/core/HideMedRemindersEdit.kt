/*
 * Transform shaped for a DataStore edit call that sets the hide-reminders flag to true, which
 * MedRemindersFlow then reads as reminders not shown.
 */
package com.misano.feature.timeline.core

import androidx.datastore.preferences.core.MutablePreferences

internal class HideMedRemindersEdit(private val timelinePreferences: TimelinePreferences) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) { preferences[timelinePreferences.hideRemindersStore] = true }
}
