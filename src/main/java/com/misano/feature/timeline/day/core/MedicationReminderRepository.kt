/*
 * Tracks whether timeline medication reminders are hidden, seeding a flow from stored preferences
 * once and updating both stores together.
 */
package com.misano.feature.timeline.day.core

import com.misano.core.preferences.ApplicationPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MedicationReminderRepository(
    private val applicationPreferences: ApplicationPreferences,
) {
    private val _stateFlow =
        MutableStateFlow(applicationPreferences.hideTimelineMedicationReminders)
    val hideTimelineMedicationRemindersFlow: StateFlow<Boolean> = _stateFlow.asStateFlow()

    /**
     * One-way switch: nothing here sets the flag back to false.
     */
    fun hideMedReminders() {
        applicationPreferences.hideTimelineMedicationReminders = true
        // Preferences are read only at construction, so collectors see the change through this
        // update.
        _stateFlow.update { true }
    }
}
