package com.misano.epsy.ui.home

import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent

/**
 * Groups planned medication events that share the same time, for Home.
 * Further events can be stacked onto an item with [stackMedication].
 *
 * @property plannedMedicationEvents the planned medication events stacked under this time.
 * @property time the time string of the planned medication event.
 * @property timeWithoutZone the part of [time] before the first space.
 */
data class HomeCareplanItem(
    val plannedMedicationEvents: MutableList<PlannedMedicationEvent>,
    val time: String,
    val timeWithoutZone: String
) {
    companion object {
        fun create(plannedMedicationEvent: PlannedMedicationEvent) =
            HomeCareplanItem(
                mutableListOf(plannedMedicationEvent),
                plannedMedicationEvent.time,
                plannedMedicationEvent.time.split(" ")[0]
            )
    }

    /**
     * Appends in the given order with no de-duplication. This changes equals and hashCode of this
     * data class.
     */
    fun stackMedication(plannedMedicationEvent: List<PlannedMedicationEvent>) {
        this.plannedMedicationEvents.addAll(plannedMedicationEvent)
    }

    /**
     * Joins compounds in stacking order, e.g. "A | B". An empty list gives "".
     */
    fun getMedicationName(): String =
        plannedMedicationEvents.joinToString(" | ") {
            it.parentMedication.compound
        }

}
