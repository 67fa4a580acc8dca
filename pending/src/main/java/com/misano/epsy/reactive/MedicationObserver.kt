/*
 * Reschedules medication reminders whenever the stored medication of the current user changes.
 * initialize chains the user flow into that user's medication flow, debounces the result and hands
 * each settled value to the reminder controller.
 */
package com.misano.epsy.reactive

import com.misano.epsy.infrastructure.notifications.MedReminderController
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.user.UserRepository

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

import timber.log.Timber

/**
 * With a 1_000 ms debounce, edits at 0, 400 and 900 ms produce one reschedule, about 1 s after the
 * 900 ms edit.
 */
private const val TIMEOUT_MILLIS = 1_000L

class MedicationObserver(
    val medicationRepository: MedicationRepository,
    private val medReminderController: MedReminderController,
    private val userRepository: UserRepository
) {

    /**
     * Initialize the configuration and observer so that it can be run
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun initialize() {
        // Null users are dropped, so the last non-null user's medication stays observed.
        // transformLatest cancels that observation when a new user arrives, and collectLatest
        // cancels a reschedule still running when a newer value comes in.
        userRepository.getUserFlow()
            .filterNotNull()
            .transformLatest { user ->
                // When user detected, re-listen to medication changes
                Timber.d("Detected change in user, re-observing medication")
                emitAll(medicationRepository.observeMedication(user.id))
            }
            .debounce(TIMEOUT_MILLIS)
            .collectLatest { medication ->
                Timber.d("Detected medication change in datastore, rescheduling med reminders")
                // When medication changes, reschedule med reminders
                medReminderController.scheduleMedReminders()
            }
    }

}
