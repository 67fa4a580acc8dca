/*
 * Resolves a medication type name and loads the matching record by id on the IO dispatcher. It
 * then maps either a scheduled Medication or a SingleDoseMedication into one
 * LoadedMedicationDomain shape, filling the fields the other kind lacks with fixed defaults.
 */
package com.misano.feature.medication.medicationdetail.core

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.core.coroutines.DispatcherFactory
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.medication.MedicationType
import com.misano.library.datasource.medication.splitMedicationDose
import kotlinx.coroutines.withContext

internal class LoadPreviousMedicationUseCase(
    private val medicationRepository: MedicationRepository,
    private val dispatchers: DispatcherFactory,
) {
    suspend operator fun invoke(
        medicationType: String,
        medicationId: String,
    ): LoadedMedicationDomain {
        // An unrecognised name throws IllegalArgumentException here, before any switch to the IO
        // dispatcher.
        val medicationTypeParsed =
            MedicationType.Companion.getMedicationTypeByName(medicationType)
                ?: throw IllegalArgumentException("Tried to convert unknown MedicationType $medicationType")
        return withContext(dispatchers.io) {
            when (medicationTypeParsed) {
                MedicationType.Scheduled ->
                    MedicationRepository.queryMedication(medicationId).toLoadedMedication()
                MedicationType.SingleDose ->
                    MedicationRepository.querySingleDoseMedication(medicationId).toLoadedMedication()
                // Reached only if the name parses to Unknown; error throws IllegalStateException.
                MedicationType.Unknown -> error("MedicationType.Unknown found, this should not happen")
            }
        }
    }

    private fun Medication?.toLoadedMedication(): LoadedMedicationDomain {
        // requireNotNull throws IllegalArgumentException when the query found no record. The dose
        // string is split into a pair whose first part becomes dosage and second part dosageUnit.
        val dosage = requireNotNull(this).dosage.splitMedicationDose()
        // Scheduled medications are never emergencies.
        return LoadedMedicationDomain(
            compound = this.compound,
            dosage = dosage.first,
            dosageUnit = dosage.second,
            frequency = this.frequency,
            emergency = false,
            remindersActive = this.remindersActive,
            medicationTimes = this.scheduledAt,
        )
    }

    /**
     * Single doses carry their own emergency flag but get frequency 0, reminders off and no
     * medication times.
     */
    private fun SingleDoseMedication?.toLoadedMedication(): LoadedMedicationDomain {
        val dosage = requireNotNull(this).dosage.splitMedicationDose()
        return LoadedMedicationDomain(
            compound = this.compound,
            dosage = dosage.first,
            dosageUnit = dosage.second,
            frequency = 0,
            emergency = this.emergency,
            remindersActive = false,
            medicationTimes = emptyList(),
        )
    }
}
