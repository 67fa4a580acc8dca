/*
 * Suspending check that reports whether the given user has logged anything in seven event models
 * of the Amplify data store, among them aura, seizure, side-effect, single-dose, mood and journal
 * events.
 */
package com.misano.feature.home.hometasks.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull

/**
 * Takes userId before dataStore, which is the reverse of the parameter order in the sibling
 * data-store checks.
 */
class LogFirstEventExistsCheck(
    private val userId: String,
    private val dataStore: AmplifyDataStore,
): suspend () -> Boolean {

    /**
     * All seven predicates are built up front, but any stops at the first model whose query yields
     * an item. If a seizure exists, the later models are never queried, while a user with no
     * events costs all seven queries and gets false. MedicationEvent is not in this list;
     * LogFirstMedExistsCheck covers it. A query that throws aborts the whole check.
     */
    override suspend operator fun invoke(): Boolean {
        // True as soon as any event type has an entry for the user
        return listOf(
            AuraEvent::class to AuraEvent.USER_ID.eq(userId),
            SeizureEvent::class to SeizureEvent.USER_ID.eq(userId),
            SideEffectEvent::class to SideEffectEvent.USER_ID.eq(userId),
            SingleDoseImplantEvent::class to SingleDoseImplantEvent.USER_ID.eq(userId),
            SingleDoseMedicationEvent::class to SingleDoseMedicationEvent.USER_ID.eq(userId),
            MoodEvent::class to MoodEvent.USER_ID.eq(userId),
            JournalEvent::class to JournalEvent.USER_ID.eq(userId),
        ).any { (model, predicate) ->
            dataStore.query(model, Where.matches(predicate)).firstOrNull() != null
        }
    }

}
