/*
 * Saves, archives and deletes Medication and SingleDoseMedication records through
 * AmplifyDataStore, and exposes them as flows. Writes wrap the store call in runCatching, log the
 * outcome with Timber and return the Result. Deletion looks the record up by id with the companion
 * queries and keeps it while medicationEventRepository still reports events for it. It can then
 * climb the parentId chain. The observe methods sort a store-wide query newest first, hand each
 * snapshot to a collector bound to the given id, and drop repeated equal lists.
 */
package com.misano.library.datasource.medication

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.observeQuery
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Holds only the event repository, which is consulted to block deletions; all storage goes through
 * the AmplifyDataStore object.
 */
class MedicationRepository internal constructor(
    private val medicationEventRepository: MedicationEventRepository
) {

    companion object {
        /**
         * Returns the first record the store yields for the id, or null when there is none; the
         * archive and delete paths treat null as not found.
         */
        internal suspend fun queryMedication(id: String): Medication? {
            return AmplifyDataStore
                .query(Medication::class, Where.matches(Medication.ID.eq(id)))
                .firstOrNull()
        }

        internal suspend fun querySingleDoseMedication(id: String): SingleDoseMedication? {
            return AmplifyDataStore
                .query(SingleDoseMedication::class, Where.matches(SingleDoseMedication.ID.eq(id)))
                .firstOrNull()
        }
    }

    suspend fun addMedication(medication: Medication): Result<Unit> {
        // Any exception from save becomes a failed Result, which is logged and returned rather
        // than thrown.
        val addMedResult = runCatching { AmplifyDataStore.save(medication) }
        addMedResult.onSuccess {
            Timber.d("Medication added to careplan: ${medication.id}")
        }

        addMedResult.onFailure { e ->
            Timber.e(e, "Error adding medication to careplan - $e")
        }

        return addMedResult
    }

    suspend fun addSingleDoseMedication(medication: SingleDoseMedication): Result<Unit> {
        val addMedResult = runCatching { AmplifyDataStore.save(medication) }
        addMedResult.onSuccess {
            Timber.d("Medication added to careplan: ${medication.id}")
        }

        addMedResult.onFailure { e ->
            Timber.e(e, "Error adding medication to careplan - $e")
        }

        return addMedResult
    }

    suspend fun archiveMedication(
        id: String,
        time: Temporal.DateTime,
    ): Result<Unit> {
        // The lookup, the null check and the save all run inside runCatching, so an unknown id
        // comes back as a failed Result carrying the IllegalArgumentException from requireNotNull.
        val archiveMedicationResult = runCatching {
            val medication = queryMedication(id)
            requireNotNull(medication)
            // copyOfBuilder carries the other fields over, including the id, and only archivedAt
            // is changed before saving.
            val newMedication = medication.copyOfBuilder().archivedAt(time).build()
            AmplifyDataStore.save(newMedication)
        }

        archiveMedicationResult.onSuccess {
            Timber.d("Successfully archived medication: $id")
        }

        archiveMedicationResult.onFailure {e ->
            Timber.e(e, "Error archiving medication $id - $e")
        }

        return archiveMedicationResult
    }

    suspend fun archiveSingleDoseMedication(
        id: String,
        time: Temporal.DateTime,
    ): Result<Unit> {
        // Same flow as archiveMedication, using the single-dose lookup; an unknown id yields a
        // failed Result.
        val archiveMedicationResult = runCatching {
            val medication = querySingleDoseMedication(id)
            requireNotNull(medication)
            val newMedication = medication.copyOfBuilder().archivedAt(time).build()
            AmplifyDataStore.save(newMedication)
        }

        archiveMedicationResult.onSuccess {
            Timber.d("Successfully archived single dose medication: $id")
        }

        archiveMedicationResult.onFailure {e ->
            Timber.e(e, "Error archiving single dose medication $id - $e")
        }

        return archiveMedicationResult
    }

    suspend fun deleteMedication(
        id: String,
        deleteParent: Boolean,
    ): Result<Unit> {
        Timber.d("Running delete medication for - $id")
        // The lookup sits outside runCatching, so an error from the query is thrown to the caller
        // instead of being returned.
        val medication = queryMedication(id)
        if (medication == null) {
            Timber.w("Found no medication with id $id, exiting out")
            // A missing record counts as success, so a repeated delete or a parent that is already
            // gone ends quietly.
            return Result.success(Unit)
        }

        val events = medicationEventRepository.getMedicationEvents(id)
        // A medication with recorded events is kept and success is still returned, so the Result
        // alone does not tell a skipped delete from a done one.
        if (events.isNotEmpty()) {
            Timber.w("Found med events for medication $id, not deleting")
            return Result.success(Unit)
        }

        val deleteMedicationResult = runCatching { AmplifyDataStore.delete(medication) }
        deleteMedicationResult.onFailure {
            Timber.e("Error deleting medication: $id - $it")
        }

        deleteMedicationResult.onSuccess {
            Timber.d("Successfully deleted medication: $id")
        }

        // Stops on a failed delete, when the caller asked not to climb, or when there is no
        // parent. The isNullOrBlank check also lets parentId be used as non-null below.
        if (!deleteMedicationResult.isSuccess || !deleteParent || medication.parentId.isNullOrBlank()) {
            return deleteMedicationResult
        }

        // Try to delete the parent
        Timber.d("Found parent medication with id - ${medication.parentId}")
        // Passing true makes the climb continue one level at a time. For example, child C with
        // parent P, whose parent is G, deletes C, then P, then G. A parent with events or no
        // record ends the climb with success. A failed parent delete is thrown by getOrThrow, not
        // returned.
        deleteMedication(medication.parentId, true).getOrThrow()

        return deleteMedicationResult
    }

    suspend fun deleteSingleDoseMedication(
        id: String,
        deleteParent: Boolean,
    ): Result<Unit> {
        Timber.d("Running delete single dose medication for - $id")
        val medication = querySingleDoseMedication(id)
        if (medication == null) {
            Timber.w("Found no single dose medication with id $id, exiting out")
            return Result.success(Unit)
        }

        // Events are checked with the single-dose query, so only single-dose events block this
        // delete.
        val events = medicationEventRepository.getSingleDoseMedicationEvents(id)
        if (events.isNotEmpty()) {
            Timber.w("Found single dose med events for medication $id, not deleting")
            return Result.success(Unit)
        }

        val deleteMedicationResult = runCatching { AmplifyDataStore.delete(medication) }
        deleteMedicationResult.onFailure {
            Timber.e("Error deleting single dose medication: $id - $it")
        }

        deleteMedicationResult.onSuccess {
            Timber.d("Successfully deleted single dose medication: $id")
        }

        if (!deleteMedicationResult.isSuccess || !deleteParent || medication.parentId.isNullOrBlank()) {
            return deleteMedicationResult
        }

        // Try to delete the parent
        Timber.d("Found parent single dose medication with id - ${medication.parentId}")
        // Climbs the single-dose parent chain with the same rules as deleteMedication, throwing if
        // a parent delete fails.
        deleteSingleDoseMedication(medication.parentId, true).getOrThrow()

        return deleteMedicationResult
    }

    suspend fun observeCurrentMedication(id: String): Flow<List<Medication>> {
        // The user's medications without the archived ones, newest first.
        val medications = observeMedication(id)
        // Each collection of the returned flow starts a new collection of observeMedication, and
        // ActiveMedicationCollector is given this flow's collector to emit through.
        return flow { medications.collect(ActiveMedicationCollector(this)) }
    }

    suspend fun observeMedication(
        id: String
    ): Flow<List<Medication>> {
        // Emits the given user's Medication list, newest first; a list equal to the one before it
        // is dropped.
        val snapshots = observeQuery(
                Medication::class,
                ObserveQueryOptions(
                    null,
                    listOf(Medication.CREATED_AT.descending())
                )
            )
            .map { @Suppress("UNCHECKED_CAST") (it as DataStoreQuerySnapshot<Medication>) }
        // The null predicate in the options means the query itself does not narrow by id. The id
        // goes only to UserMedicationFilter, which emits through this flow. The cast above is
        // unchecked, so a snapshot of another model type would only fail when its items are used.
        return flow { snapshots.collect(UserMedicationFilter(this, id)) }
            .distinctUntilChangedBy { it }
    }

    suspend fun observeSingleDoseMedication(
        id: String
    ): Flow<List<SingleDoseMedication>> {
        // The given user's single doses that are not archived, newest first.
        val snapshots = observeQuery(
                SingleDoseMedication::class,
                ObserveQueryOptions(
                    null,
                    listOf(SingleDoseMedication.CREATED_AT.descending())
                )
            )
            .map { @Suppress("UNCHECKED_CAST") (it as DataStoreQuerySnapshot<SingleDoseMedication>) }
        // Built like observeMedication: the query covers every SingleDoseMedication, and the id is
        // applied only by ActiveSingleDoseMedicationFilter; lists equal to the previous emission
        // are dropped.
        return flow { snapshots.collect(ActiveSingleDoseMedicationFilter(this, id)) }
            .distinctUntilChangedBy { it }
    }
}
