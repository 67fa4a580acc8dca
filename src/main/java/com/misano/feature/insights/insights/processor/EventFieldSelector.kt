/*
 * Picks one value out of an event object by an integer index, so a single class typed as (Any?) ->
 * Any? can stand in for many selector lambdas. Each index fixes both the type the item is cast to
 * and the field read, across aura, seizure, medication, implant, journal, GarnoZo and side-effect
 * events and two enum label lookups. The casts are unchecked: an item of the wrong type throws
 * ClassCastException.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.journalReasonLabelRes
import com.misano.epsy.core.amplify.parseReasons
import com.misano.epsy.core.amplify.seizureEventTriggerLabelRes
import com.misano.core.ext.localZonedDateTime
import garnozo.GarnoZoEvent

// Reads one field of an event; selectorIndex picks the event type and the field
class EventFieldSelector(
    private val selectorIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Any index not listed below, negative ones included, falls to the SideEffectEvent branch.
        val value = when (selectorIndex) {
            // Only indexes 0 and 1 convert eventAt to a local zoned date-time; every other eventAt
            // case returns the raw value.
            0 -> (item as AuraEvent).eventAt.localZonedDateTime
            1 -> (item as SeizureEvent).eventAt.localZonedDateTime
            2 -> (item as SingleDoseMedicationEvent).eventAt
            // The nullable cast makes a null item yield a null id instead of throwing, unlike the
            // non-null casts used for eventAt.
            3 -> (item as SingleDoseMedicationEvent?)?.id
            4 -> (item as SingleDoseMedicationEvent?)?.id
            5 -> (item as AuraEvent).eventAt
            6 -> (item as AuraEvent).eventAt
            // A zero duration is turned into null, so 0 gives null while 45 stays 45; index 24
            // does the same for seizures.
            7 -> (item as AuraEvent).duration.takeUnless { it == 0 }
            8 -> (item as AuraEvent).eventAt
            9 -> (item as AuraEvent?)?.id
            10 -> (item as AuraEvent?)?.id
            11 -> (item as SingleDoseImplantEvent).eventAt
            12 -> (item as SingleDoseImplantEvent).eventAt
            13 -> (item as SingleDoseImplantEvent?)?.id
            14 -> (item as SingleDoseImplantEvent?)?.id
            // Index 15 returns the parsed reason collection, and index 16 maps a single reason
            // enum to its label resource, so the two are applied at different levels.
            15 -> (item as JournalEvent).parseReasons()
            16 -> (item as JournalEventReasonEnum).journalReasonLabelRes
            17 -> (item as JournalEvent?)?.id
            18 -> (item as JournalEvent?)?.id
            19 -> (item as GarnoZoEvent).eventAt
            20 -> (item as SeizureEvent).eventAt
            // Returns the raw triggers; index 22 turns one trigger enum into its label resource.
            21 -> (item as SeizureEvent).triggers
            22 -> (item as SeizureEventTriggerEnum).seizureEventTriggerLabelRes
            23 -> (item as SeizureEvent).eventAt
            24 -> (item as SeizureEvent).duration.takeUnless { it == 0 }
            25 -> (item as SeizureEvent).eventAt
            26 -> (item as SeizureEvent?)?.id
            27 -> (item as SeizureEvent?)?.id
            else -> (item as SideEffectEvent).eventAt
        }
        // The value is returned as is, with nulls from the id and duration cases passed through.
        return value
    }
}
