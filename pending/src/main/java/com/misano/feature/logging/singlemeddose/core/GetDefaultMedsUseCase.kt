package com.misano.feature.logging.singlemeddose.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.library.remoteconfig.RemoteConfigValueJson
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.google.gson.JsonSyntaxException
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toSet
import popularmeds.PopularMedsConfig
import popularmeds.PopularMedsSetType
import timber.log.Timber

class GetDefaultMedsUseCase @Inject constructor(
    private val dataStore: AmplifyDataStore,
    private val remoteMedsConfig: PopularMedsConfig,
) {

    suspend operator fun invoke(): Collection<MedicationDomain> {
        // The popular list is used only when there are no unarchived stored medications.
        return getStoredSingleDose().ifEmpty {
            val localSet = remoteMedsConfig.popularMeds
            // The config's set is filled once and then reused; after a failed parse it stays
            // empty, so the next call parses again.
            if (localSet.isEmpty()) {
                val jsonString = remoteMedsConfig.remoteConfig
                    .getString(RemoteConfigValueJson.MOBILE_POPULAR_AS_NEEDED_MEDS)
                localSet.addAll(
                    try {
                        // A null parse result, for example from an empty string, is treated as an
                        // empty set.
                        remoteMedsConfig.gson.fromJson<Set<String>>(
                            jsonString,
                            PopularMedsSetType().type
                        ) ?: emptySet()
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Error parsing launch darkly json $jsonString, returning fallback set")
                        emptySet<String>()
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e, "Error parsing strings into enums $jsonString, returning fallback set")
                        emptySet<String>()
                    }
                )
            }
            // Popular entries carry only the compound; dosage, update time and id stay null.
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
        // Single-dose entries come first, so distinctBy keeps them when a compound is also a
        // Medication. For example, single-dose "A" 5mg beats Medication "A" 10mg.
        val sorted = singleDoses.toSet() + meds.toSet()
        val unique = sorted.distinctBy { it.compound }
        // Ordered by compound name; the comparator also treats equal compounds as duplicates.
        val set = TreeSet(compareBy<MedicationDomain> { it.compound })
        set.addAll(unique)
        return set
    }

}
