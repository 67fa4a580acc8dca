/*
 * Supplies the medication choices for logging a single dose. Stored, non-archived single-dose and
 * regular medication records are merged, deduplicated by compound and sorted by compound. Only
 * when that yields nothing does it offer popular as-needed compounds from the remote repository
 * instead, with no dosage, timestamp or id.
 */
package com.misano.feature.logging.singlemeddose.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.epsy.core.amplify.AmplifyDataStore
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toSet
import com.misano.library.datasource.popularmeds.PopularMedsRepository
import timber.log.Timber

class GetDefaultMedsUseCase @Inject constructor(
    private val dataStore: AmplifyDataStore,
    private val remoteMedsConfig: PopularMedsRepository,
) {

    suspend operator fun invoke(): Collection<MedicationDomain> {
        // The fallback is used only when no non-archived record of either kind exists, so a single
        // stored entry hides every popular suggestion.
        return getStoredSingleDose().ifEmpty {
            // The repository reads the popular as-needed meds from remote config once and keeps
            // them; after a failed parse its set stays empty, so the next call reads again.
            val localSet = remoteMedsConfig.getPopularAsNeededMedication()
            localSet.map { com ->
                MedicationDomain(com, null, null, null)
            }.toSet()
        }
    }

    private suspend fun getStoredSingleDose(): Set<MedicationDomain> {
        val singleDoses =
            dataStore.query(SingleDoseMedication::class, Where.matches(SingleDoseMedication.ARCHIVED_AT.eq(null)))
                .map { value ->
                    MedicationDomain(
                        compound = value.compound,
                        dosage = value.dosage,
                        updatedAt = value.updatedAt,
                        medicationId = value.id,
                    )
                }
        val meds =
            dataStore.query(Medication::class, Where.matches(Medication.ARCHIVED_AT.eq(null)))
                .map { value ->
                    MedicationDomain(
                        compound = value.compound,
                        dosage = value.dosage,
                        updatedAt = value.updatedAt,
                        medicationId = value.id,
                    )
                }
        // Single-dose entries come first, and distinctBy keeps the first entry for each compound.
        // A single dose "Ibuprofen" 200 mg and a medication "Ibuprofen" 400 mg therefore leave
        // only the 200 mg entry.
        val sorted = singleDoses.toSet() + meds.toSet()
        val unique = sorted.distinctBy { it.compound }
        // The TreeSet compares compounds with case-sensitive String order, so "aspirin" sorts
        // after "Zolmitriptan".
        val set = TreeSet(compareBy<MedicationDomain> { it.compound })
        set.addAll(unique)
        return set
    }

}
