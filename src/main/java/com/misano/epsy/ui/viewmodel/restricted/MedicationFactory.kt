package com.misano.epsy.ui.viewmodel.restricted

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.epsy.model.MedicationElements
import com.misano.library.datasource.user.UserRepository

/**
 * Builds the care-plan models from what the add-medication screens collected, for the signed-in
 * user. Dosage is stored as "amount unit", the form the care-plan screens split again.
 */
class MedicationFactory(private val userRepository: UserRepository) {

    fun createMedication(elements: MedicationElements, loggedAt: Temporal.DateTime): Medication =
        Medication.builder()
            .loggedAt(loggedAt)
            .remindersActive(elements.remindersActive)
            .userId(userRepository.getUserBlocking().id)
            .compound(elements.name)
            .dosage("${elements.dosage} ${elements.dosageUnit}")
            .frequency(elements.frequency)
            .scheduledAt(elements.times)
            .build()

    fun createSingleDose(elements: MedicationElements, loggedAt: Temporal.DateTime): SingleDoseMedication =
        SingleDoseMedication.builder()
            .loggedAt(loggedAt)
            .emergency(elements.emergency)
            .userId(userRepository.getUserBlocking().id)
            .compound(elements.name)
            .dosage("${elements.dosage} ${elements.dosageUnit}")
            .build()
}
