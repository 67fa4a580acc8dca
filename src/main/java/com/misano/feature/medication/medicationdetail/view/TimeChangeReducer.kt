/*
 * Writes a picked hour and minute into one scheduled medication time, as a state transform that
 * the view model passes to updateState.
 */
package com.misano.feature.medication.medicationdetail.view

import kotlinx.collections.immutable.toImmutableList
import kotlin.text.padStart

/**
 * Sets the hour and minute of the medication time with [medicationKey],
 * keeping whatever follows the first space of the stored time.
 */
internal class TimeChangeReducer(
    val viewModel: MedicationDetailViewModel,
    val medicationKey: String,
    val hour: Int,
    val minute: Int
) : (UIState.Ready) -> UIState {
    /**
     * Only a scheduled frequency changes; any other frequency returns the state unchanged, and the
     * open bottom sheet stays open.
     */
    override fun invoke(it: UIState.Ready): UIState.Ready {
        return when (val frequency = it.frequency) {
            is Frequency.Scheduled -> {
                // Times with another key are kept as the same objects. If no key matches, the list
                // comes out unchanged, but the sheet still closes.
                val updatedMedicationTimes = frequency.medicationTimes.map { medicationTime ->
                    if (medicationTime.key != medicationKey) {
                        return@map medicationTime
                    }
                    val scheduledTime = medicationTime.scheduledTime

                    // Each value is padded to two digits, so hour 7 and minute 5 give "07:05".
                    val formattedHour = hour.toString().padStart(2, '0')
                    val formattedMinute = minute.toString().padStart(2, '0')
                    // The builder copies the other fields of the stored ScheduledTime, and only
                    // its time is replaced.
                    val builder = scheduledTime.copyOfBuilder()
                    // The text after the first space is kept with a leading space, so a stored
                    // "08:30 X" with 9:15 becomes "09:15 X"; without a space, the new time has no
                    // suffix.
                    val newTimeWithPrefix = if (" " in scheduledTime.time) " " + scheduledTime.time.substringAfter(" ") else ""
                    val updatedScheduledTime = builder
                        .time("$formattedHour:$formattedMinute$newTimeWithPrefix")
                        .build()
                    MedicationTime(
                        key = medicationTime.key,
                        title = medicationTime.title,
                        scheduledTime = updatedScheduledTime
                    )
                }
                // The reminders flag carries over, and the sheet closes in the same state update.
                it.copy(
                    frequency = Frequency.Scheduled(
                        remindersEnabled = frequency.remindersEnabled,
                        medicationTimes = updatedMedicationTimes.toImmutableList()
                    ),
                    bottomSheetEvent = null
                )
            }
            else -> it
        }
    }
}
