package com.misano.feature.medication.medication.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.medication.MedicationType
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class GetCurrentMedicationsUseCase(
    private val userRepository: UserRepository,
    private val medicationRepository: MedicationRepository,
) {

    suspend operator fun invoke(): Flow<Pair<List<MedicationDomain>, List<MedicationDomain>>> {
        // The id is read once per call, so the returned flow keeps following this user even if the
        // user changes later.
        val userId = userRepository.getUserBlocking().id
        val currentMedicationFlow = medicationRepository.observeCurrentMedication(userId)
        val currentSingleDoseMedicationFlow =
            medicationRepository.observeSingleDoseMedication(userId)


        // No pair is emitted until both repository flows have emitted at least once.
        return currentMedicationFlow.combine(currentSingleDoseMedicationFlow) { currentMedication, singleDoseMedication ->
            toMedicationLists(currentMedication, singleDoseMedication)
        }.distinctUntilChangedBy { it }
    }

    /**
     * Scheduled medications first, single doses second; each keeps its start (loggedAt, for a
     * scheduled one createdAt when loggedAt is unset) and, once archived, its end date.
     */
    private fun toMedicationLists(
        currentMedication: List<Medication>,
        singleDoseMedication: List<SingleDoseMedication>,
    ): Pair<List<MedicationDomain>, List<MedicationDomain>> =
        currentMedication.map {
            MedicationDomain(
                id = it.id,
                compound = it.compound.orEmpty(),
                dosage = it.dosage.orEmpty(),
                frequency = it.frequency ?: 0,
                startDate = (it.loggedAt ?: it.createdAt).toDomainDate(),
                endDate = it.archivedAt?.toDomainDate(),
                medicationType = MedicationType.Scheduled,
            )
        } to singleDoseMedication.map {
            // Single doses always get frequency 0, whatever was stored.
            MedicationDomain(
                id = it.id,
                compound = it.compound.orEmpty(),
                dosage = it.dosage.orEmpty(),
                frequency = 0,
                startDate = it.loggedAt.toDomainDate(),
                endDate = it.archivedAt?.toDomainDate(),
                medicationType = MedicationType.SingleDose,
            )
        }

    /** The form MedicationDomainMapper reads dates in: UTC with milliseconds, e.g. "2024-05-01T08:30:00.000Z". */
    private fun Temporal.DateTime.toDomainDate(): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(toDate().toInstant())
}
