/*
 * Settles Amplify DataStore sync conflicts, given the local and remote copies of one record. The
 * public resolveConflict logs both copies and returns the shared REMOTE resolution every time, so
 * the server version is kept. The private path picks a merge method by the local model's runtime
 * class. Each merge method starts a builder from the remote model, overwrites a chosen set of
 * fields with local values, and wraps the result as a local resolution. Every merge method assumes
 * the local and remote copies are the same model class.
 */
package com.misano.epsy.datastore

import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.DataStoreConflictHandler.ConflictData
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent

import timber.log.Timber

/**
 * Performs conflict resolution for various models.
 * Resolutions are taken from the remote.
 */
class DatastoreConflictResolver {

    /**
     * Logs both sides of the conflict and resolves using the remote model.
     */
    fun resolveConflict(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        // The whole ConflictData goes to debug level, while each side is also written on its own
        // at info level, so both versions can be compared in the log.
        Timber.d("Attempting to resolve conflict between $conflictData")

        Timber.i(conflictData.local.toString())
        Timber.i(conflictData.remote.toString())
        Timber.d("Resolving using remote")
        // The shared instance has a null model, so its resolvedLocally is false and no merged
        // model is offered.
        return DatastoreConflictResolution.REMOTE
    }

    // Merges local fields into the remote model for supported types; other types fall back to remote.
    private fun attemptLocalResolution(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        // The choice is made on the local model's class only. Each branch then casts the remote to
        // that same class, so a remote of another type throws ClassCastException. Any model
        // outside these nine classes gets the remote resolution.
        return (when (conflictData.local) {
            is AuraEvent -> resolveAura(conflictData)
            is Medication -> resolveMedication(conflictData)
            is MedicationEvent -> resolveMedicationEvent(conflictData)
            is MoodEvent -> resolveMoodEvent(conflictData)
            is SeizureEvent -> resolveSeizure(conflictData)
            is SideEffectEvent -> resolveSideEffect(conflictData)
            is SingleDoseImplantEvent -> resolveSingleDoseImplantEvent(conflictData)
            is SingleDoseMedication -> resolveSingleDoseMedication(conflictData)
            is SingleDoseMedicationEvent -> resolveSingleDoseMedicationEvent(conflictData)
            else -> {
                Timber.d("Resolving using local")
                DatastoreConflictResolution.REMOTE
            }
        })
    }

    /**
     * Only compound, dosage, emergency, notes and time come from the local copy. Every other
     * field, the id included, comes from the remote copy.
     */
    private fun resolveSingleDoseMedicationEvent(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localEvent = conflictData.local as SingleDoseMedicationEvent
        val remoteEvent = conflictData.remote as SingleDoseMedicationEvent
        // copyOfBuilder begins with all remote values, and each setter below replaces one field
        // with the local value. For example, if the remote dosage is 50 and the local dosage is
        // 100, the result has dosage 100 and every other remote field unchanged.
        val hybridEvent = remoteEvent.copyOfBuilder()
            .compound(localEvent.compound)
            .dosage(localEvent.dosage)
            .emergency(localEvent.emergency)
            .userNotes(localEvent.userNotes)
            .eventAt(localEvent.eventAt)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        // A non-null model makes resolvedLocally true.
        return DatastoreConflictResolution(hybridEvent)
    }

    /**
     * Local archive state wins: a record archived locally but not remotely comes out archived.
     */
    private fun resolveSingleDoseMedication(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localMedication = conflictData.local as SingleDoseMedication
        val remoteMedication = conflictData.remote as SingleDoseMedication
        val hybridMedication = remoteMedication.copyOfBuilder()
            .archivedAt(localMedication.archivedAt)
            .compound(localMedication.compound)
            .dosage(localMedication.dosage)
            .emergency(localMedication.emergency)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridMedication)
    }

    /**
     * Only the event time is taken from local.
     */
    private fun resolveSingleDoseImplantEvent(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localEvent = conflictData.local as SingleDoseImplantEvent
        val remoteEvent = conflictData.remote as SingleDoseImplantEvent
        val hybridEvent = remoteEvent.copyOfBuilder()
            .eventAt(localEvent.eventAt)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridEvent)
    }

    /**
     * The local time, notes and side-effect list replace the remote ones. All other remote fields
     * are kept.
     */
    private fun resolveSideEffect(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localEvent = conflictData.local as SideEffectEvent
        val remoteEvent = conflictData.remote as SideEffectEvent
        val hybridEvent = remoteEvent.copyOfBuilder()
            .eventAt(localEvent.eventAt)
            .userNotes(localEvent.userNotes)
            .sideEffects(localEvent.sideEffects)
            .userNotes(localEvent.userNotes)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridEvent)
    }

    /**
     * Nearly every user-entered seizure detail takes the local value, from awareness and length to
     * rescue medication, triggers and whether the time picker was used.
     */
    private fun resolveSeizure(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localEvent = conflictData.local as SeizureEvent
        val remoteEvent = conflictData.remote as SeizureEvent
        val hybridEvent = remoteEvent.copyOfBuilder()
            .eventAt(localEvent.eventAt)
            .aware(localEvent.aware)
            .convulsive(localEvent.convulsive)
            .eventLength(localEvent.eventLength)
            .intensityNotes(localEvent.intensityNotes)
            .userNotes(localEvent.userNotes)
            .intensity(localEvent.intensity)
            .rescueMedsDosage(localEvent.rescueMedsDosage)
            .rescueMedsUsed(localEvent.rescueMedsUsed)
            .rescueMedsName(localEvent.rescueMedsName)
            .recoveryTime(localEvent.recoveryTime)
            .triggers(localEvent.triggers)
            .timePickerUsed(localEvent.timePickerUsed)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridEvent)
    }

    /**
     * Mood, its type, time and notes come from local.
     */
    private fun resolveMoodEvent(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localEvent = conflictData.local as MoodEvent
        val remoteEvent = conflictData.remote as MoodEvent
        val hybridEvent = remoteEvent.copyOfBuilder()
            .eventAt(localEvent.eventAt)
            .mood(localEvent.mood)
            .type(localEvent.type)
            .userNotes(localEvent.userNotes)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridEvent)
    }

    /**
     * The local time and the user's response replace the remote ones.
     */
    private fun resolveMedicationEvent(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localEvent = conflictData.local as MedicationEvent
        val remoteEvent = conflictData.remote as MedicationEvent
        val hybridEvent = remoteEvent.copyOfBuilder()
            .eventAt(localEvent.eventAt)
            .userResponse(localEvent.userResponse)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridEvent)
    }

    /**
     * The local schedule, reminder state, dosage and archive time win over remote.
     */
    private fun resolveMedication(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val localMedication = conflictData.local as Medication
        val remoteMedication = conflictData.remote as Medication
        val hybridMedication = remoteMedication.copyOfBuilder()
            .compound(localMedication.compound)
            .frequency(localMedication.frequency)
            .remindersActive(localMedication.remindersActive)
            .scheduledAt(localMedication.scheduledAt)
            .archivedAt(localMedication.archivedAt)
            .dosage(localMedication.dosage)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridMedication)
    }

    /**
     * The remote copy is cast first here, so a type mismatch fails before the local cast.
     */
    private fun resolveAura(conflictData: ConflictData<out Model>): DatastoreConflictResolution {
        val remoteEvent = conflictData.remote as AuraEvent
        val localEvent = conflictData.local as AuraEvent
        val hybridEvent = remoteEvent.copyOfBuilder()
            .eventAt(localEvent.eventAt)
            .rescueMedsDosage(localEvent.rescueMedsDosage)
            .rescueMedsUsed(localEvent.rescueMedsUsed)
            .rescueMedsName(localEvent.rescueMedsName)
            .userNotes(localEvent.userNotes)
            .build()
        Timber.d("Resolving using hybrid event of local & remote")
        return DatastoreConflictResolution(hybridEvent)
    }

}
