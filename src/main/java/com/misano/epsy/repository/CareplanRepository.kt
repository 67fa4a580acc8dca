/*
 * Saves, archives and edits careplan medications of two kinds in the Amplify DataStore, and
 * watches both kinds for a profile as one merged flow. The outcome of each write goes out as a
 * broadcast intent. An edit never changes a record in place: it saves a new entry and then
 * archives the old one. updateForCurrentTimezone uses that same edit path to move every active
 * medication's schedule onto the device's current zone. While the merged flow is collected, it
 * also keeps the latest lists in the two public fields.
 */
package com.misano.epsy.repository

import android.content.Context
import android.content.Intent
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.core.ext.now
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.KeyedFlowCollector
import com.misano.epsy.core.amplify.observeQuery
import com.misano.feature.home.hometasks.core.AddMedicationExistsCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.util.TimeZone
import java.util.UUID

class CareplanRepository {
    /**
     * Starts as null and is overwritten on each emission of the flow from collateMedication, so it
     * only holds data once that flow is being collected.
     */
    var medications: List<Medication>? = null
    var singleDoseMedications: List<SingleDoseMedication>? = null

    /**
     * Outcome goes out as a broadcast instead of a thrown error, and is returned; only
     * DataStoreException is caught, anything else propagates.
     */
    suspend fun addMedication(context: Context, medication: Medication): Boolean {
        try {
            AmplifyDataStore.save(medication)
            Timber.d("Medication added to careplan: ${medication.id}")
            // The success broadcast is sent only after save returns, so a failed save never sends
            // both broadcasts.
            context.sendBroadcast(Intent("add_to_careplan_success"))
        } catch (error: DataStoreException) {
            Timber.e(error, "Error adding medication to careplan")
            context.sendBroadcast(Intent("add_to_careplan_rejected"))
            return false
        }
        return true
    }

    /**
     * Uses the same action strings as the Medication overload, so a receiver cannot tell from the
     * action which kind was saved.
     */
    suspend fun addMedication(context: Context, medication: SingleDoseMedication): Boolean {
        try {
            AmplifyDataStore.save(medication)
            Timber.d("Medication added to careplan: ${medication.id}")
            context.sendBroadcast(Intent("add_to_careplan_success"))
        } catch (error: DataStoreException) {
            Timber.e(error, "Error adding medication to careplan")
            context.sendBroadcast(Intent("add_to_careplan_rejected"))
            return false
        }
        return true
    }

    suspend fun archiveMedication(context: Context, medication: Medication) {
        // Archiving saves a copy of the record with archivedAt set to now rather than deleting it.
        val med = medication.copyOfBuilder()
            .archivedAt(now)
            .build()

        try{
            AmplifyDataStore.save(med)
            Timber.d("Medication archived: ${med.id}")
            context.sendBroadcast(Intent("delete_from_careplan_success"))
        } catch (error: DataStoreException) {
            Timber.e(error, "Error archiving medication")
            context.sendBroadcast(Intent("delete_from_careplan_rejected"))
        }
    }

    suspend fun archiveMedication(context: Context, medication: SingleDoseMedication) {
        val med = medication.copyOfBuilder()
            .archivedAt(now)
            .build()

        try{
            AmplifyDataStore.save(med)
            Timber.d("Medication archived: ${med.id}")
            context.sendBroadcast(Intent().apply { action = "delete_from_careplan_success" })
        } catch (error: DataStoreException) {
            Timber.e(error, "Error archiving medication")
            context.sendBroadcast(Intent("delete_from_careplan_rejected"))
        }
    }

    /**
     * Add runs before archive, and a failed add leaves the original in place. Each step catches its
     * own error and sends its own broadcast, so a successful edit sends two.
     */
    suspend fun editMedication(context: Context, orig: Medication, new: Medication) {
        if (addMedication(context, new)) archiveMedication(context, orig)
    }

    /**
     * In the same order: the new entry is saved first, and the original is archived only then.
     */
    suspend fun editMedication(context: Context, orig: SingleDoseMedication, new: SingleDoseMedication) {
        if (addMedication(context, new)) archiveMedication(context, orig)
    }

    /**
     * Asks the store at the call: true when the user has a medication (as AddMedicationExistsCheck
     * counts them) or a single dose that is not archived.
     */
    suspend fun hasActiveMedication(userId: String): Boolean =
        AddMedicationExistsCheck(AmplifyDataStore, userId)() ||
            AmplifyDataStore.query(SingleDoseMedication::class, Where.matches(SingleDoseMedication.ARCHIVED_AT.eq(null).and(SingleDoseMedication.USER_ID.eq(userId)))).firstOrNull() != null

    suspend fun observeMedication(profileId: String): Flow<KeyedFlowResponse> {
        // With no predicate and no sort, archived medications are observed as well, unlike the
        // single-dose query below.
        val medoptions = observeQuery(Medication::class, ObserveQueryOptions(null, null))

        // Because of erasure the cast is not checked at runtime, so a wrong element type would
        // only fail where the list items are read.
        @Suppress("UNCHECKED_CAST")
        return (KeyedFlowCollector(
            medoptions,
            profileId,
            1
        ) as Flow<List<Medication>>).map { KeyedFlowResponse(profileId, medications = it) }
    }

    suspend fun observeSingleDoseMedication(profileId: String): Flow<KeyedFlowResponse> {
        // Only single doses whose archivedAt is null are observed.
        val singledoseoptions = observeQuery(SingleDoseMedication::class, ObserveQueryOptions(SingleDoseMedication.ARCHIVED_AT.eq(null), null))

        @Suppress("UNCHECKED_CAST")
        return (KeyedFlowCollector(
            singledoseoptions,
            profileId,
            2
        ) as Flow<List<SingleDoseMedication>>).map { KeyedFlowResponse(profileId, singleDoseMedications = it) }
    }

    suspend fun observeMedicationForProfile(context: Context, profileId: String): Flow<KeyedFlowResponse> {
        val medFlow = observeMedication(profileId)
        val singleDoseFlow = observeSingleDoseMedication(profileId)

        // Both source flows are built before they are combined.
        return collateMedication(context, medFlow, singleDoseFlow)
    }

    private fun collateMedication(
        context: Context,
        medFlow: Flow<KeyedFlowResponse>,
        singleDoseFlow: Flow<KeyedFlowResponse>
    ): Flow<KeyedFlowResponse> {
        // combine emits nothing until both flows have emitted once. After that it emits on each
        // emission of either flow and pairs it with the latest value of the other.
        val combinedMeds = combine(medFlow, singleDoseFlow) { medFlowData, singleDoseFlowData ->
            medications = medFlowData.medications
            singleDoseMedications = singleDoseFlowData.singleDoseMedications
            // The profileId is taken from the single-dose response. Both responses carry the same
            // id when built through observeMedicationForProfile.
            KeyedFlowResponse(
                profileId = singleDoseFlowData.profileId,
                medications = medFlowData.medications,
                singleDoseMedications = singleDoseFlowData.singleDoseMedications,
                error = null
            )
        }

        // Drops a response that equals the one before it, as judged by KeyedFlowResponse's equals.
        return combinedMeds.distinctUntilChanged()
    }

    suspend fun updateForCurrentTimezone(context: Context, medications: List<Medication>) {
        // Archived medications are skipped, so they keep their old schedule.
        val currentMedications = medications.filter{ it.archivedAt == null }

        currentMedications.forEach { it ->
            val scheduledAt = it.scheduledAt
            val adjustedSchedule = mutableListOf<ScheduledTime>()

            Timber.i("${it.compound}:")

            scheduledAt.forEach {sch ->
                Timber.i("Scheduled at: ${sch.time}")
                // Keep the time part and replace the zone with the device's current one
                val newSch: ScheduledTime = sch.copyOfBuilder()
                    .key(UUID.randomUUID().toString())
                    .time("${sch.time.split(" ")[0]} ${TimeZone.getDefault().id}")
                    .build()

                adjustedSchedule.add(newSch)
            }

            adjustedSchedule.forEach { Timber.i("Adjusted schedule at: ${it.time}") }

            // The new medication gets a new id and points back to the original through parentId.
            val newMed = it.copyOfBuilder()
                .id(UUID.randomUUID().toString())
                .scheduledAt(adjustedSchedule)
                .parentId(it.id)
                .build()

            // The medications are edited one after another. Each successful edit sends two
            // broadcasts, and a failed save leaves that original unarchived.
            editMedication(context, it, newMed)
        }
    }
}
