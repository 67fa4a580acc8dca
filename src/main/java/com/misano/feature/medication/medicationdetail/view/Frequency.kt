/*
 * Sealed set of dosing schedules, where number counts the medication times and is nonzero only for
 * the scheduled case.
 */
package com.misano.feature.medication.medicationdetail.view

import kotlinx.collections.immutable.ImmutableList

sealed interface Frequency{
    data class Scheduled(
        val remindersEnabled: Boolean,
        val medicationTimes: ImmutableList<MedicationTime>
    ): Frequency
    {
        // Equals the list size, so three times give 3 and an empty list gives 0.
        override val number: Int
            get() = medicationTimes.size
    }
    data class SingleDose(
        val isEmergency: Boolean
    ): Frequency{
        override val number: Int
            get() = 0
    }
    data object Unknown: Frequency{
        override val number: Int
            get() = 0
    }
    val number: Int
}
