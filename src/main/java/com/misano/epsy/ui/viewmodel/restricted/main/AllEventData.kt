/*
 * Holds every event list that a screen may need at once, one list per kind of generated DataStore
 * model, along with the seizure type aliases.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent

/**
 * Every field defaults to an empty list, so `AllEventData()` is an empty state and a caller can
 * fill in only the lists it has loaded. Only the alias and medication lists allow null elements.
 */
data class AllEventData(
    val seizureTypeAlias: List<SeizureTypeAlias?> = listOf(),
    val medicationEvents: List<MedicationEvent?> = listOf(),
    val auras: List<AuraEvent> = listOf(),
    val seizures: List<SeizureEvent> = listOf(),
    val sideEffects: List<SideEffectEvent> = listOf(),
    val singleDoseMeds: List<SingleDoseMedicationEvent> = listOf(),
    val vnsEvents: List<SingleDoseImplantEvent> = listOf(),
    val lifeEvents: List<MoodEvent> = listOf(),
    val journalEvents: List<JournalEvent> = listOf()
)
