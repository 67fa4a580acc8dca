/*
 * Picks, by model class, which repository stream to read and wraps it in a cold flow whose values
 * come from a collector built around that flow's own emitter. Nothing is queried until the
 * returned flow is collected, and each collection starts a fresh read of the chosen stream.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.KClass

class EventFlowDispatcher(private val repository: EventAccessor) {

    // Whether the given model type has any events, as a flow.
    suspend fun fetchEventFlow(event: KClass<out Model>): Flow<Boolean> {
        // Matching uses KClass equality, so only these exact classes pass; a subclass or any other
        // model goes to the else branch, which throws as soon as this function is called, not when
        // the flow is collected.
        return when (event) {
            // Implant events come from the as-needed device stream; this case, like as-needed
            // medication and side effects, reduces each emitted list to whether it is non-empty.
            SingleDoseImplantEvent::class ->
                flow { repository.allAsNeededDeviceEvents().collect(NonEmptyEventsCollectorB(this)) }
            JournalEvent::class ->
                flow { repository.allJournalEvents().collect(HasEventAltMapper(this)) }
            SeizureEvent::class ->
                flow { repository.allSeizureEvents().collect(HasEventFourthMapper(this)) }
            AuraEvent::class ->
                flow { repository.allAuraEvents().collect(HasEventMapper(this)) }
            SingleDoseMedicationEvent::class ->
                flow { repository.allAsNeededMedEvents().collect(NonEmptyEventsCollectorC(this)) }
            Medication::class ->
                flow { repository.allMedications().collect(HasEventThirdMapper(this)) }
            SideEffectEvent::class ->
                flow { repository.allSideEffectsEvents().collect(NonEmptyEventsCollectorA(this)) }
            else ->
                throw IllegalStateException("Unexpected type passed to HasEventUseCase")
        }
    }
}
