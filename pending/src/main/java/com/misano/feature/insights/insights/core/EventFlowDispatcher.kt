package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.SwitchingFlowCollector
import kotlin.reflect.KClass

class EventFlowDispatcher(private val repository: EventAccessor) {

    // Wraps the event flow of the given model type; the number picks the wrapper's variant.
    suspend fun fetchEventFlow(type: KClass<out Model>): SwitchingFlowCollector {
        // Matching uses KClass equality, so only these exact classes are accepted. Subclasses and
        // any other model type reach the else branch and throw.
        return when (type) {
            // Each call builds a new wrapper and queries the repository again. Nothing is cached
            // between calls.
            SingleDoseImplantEvent::class ->
                SwitchingFlowCollector(repository.allAsNeededDeviceEvents(), 10)
            JournalEvent::class ->
                SwitchingFlowCollector(repository.allJournalEvents(), 6)
            SeizureEvent::class ->
                SwitchingFlowCollector(repository.allSeizureEvents(), 8)
            AuraEvent::class ->
                SwitchingFlowCollector(repository.allAuraEvents(), 5)
            SingleDoseMedicationEvent::class ->
                SwitchingFlowCollector(repository.allAsNeededMedEvents(), 11)
            Medication::class ->
                SwitchingFlowCollector(repository.allMedications(), 7)
            SideEffectEvent::class ->
                SwitchingFlowCollector(repository.allSideEffectsEvents(), 9)
            else ->
                throw IllegalStateException("Unexpected type passed to HasEventUseCase")
        }
    }
}
