/*
 * Reads one field from an event or value, with the constructor's kind choosing both the expected
 * input type and the field. Callers pass the function where a plain selector is needed, such as
 * the value and label lookups in InsightCardMapper. A kind that does not match the argument's type
 * fails with a ClassCastException, not null.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.core.ext.localZonedDateTime
import com.misano.epsy.core.amplify.sideEffectLabelRes
import health.events.SleepEvent
import health.events.StepsEvent

/**
 * Kinds 0 to 25 each have a branch, and any other value falls to the side-effect label branch.
 */
class EventFieldExtractor( private val kind: Int,) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as SleepEvent).duration
            1 -> (p1 as SleepEvent).date
            2 -> (p1 as SleepEvent).duration
            3 -> (p1 as SleepEvent).date
            4 -> (p1 as StepsEvent).count
            5 -> (p1 as StepsEvent).date
            6 -> (p1 as StepsEvent).count
            8 -> (p1 as StepsEvent).date
            9 -> (p1 as AuraEvent).eventAt
            // Kinds 10, 11, 13, 16 and 21 turn an Amplify DateTime into a local zoned date-time
            // rather than reading an event.
            10 -> (p1 as Temporal.DateTime).localZonedDateTime
            11 -> (p1 as Temporal.DateTime).localZonedDateTime
            12 -> (p1 as AuraEvent).eventAt
            13 -> (p1 as Temporal.DateTime).localZonedDateTime
            14 -> (p1 as AuraEvent).eventAt
            15 -> (p1 as SideEffectsEnum).sideEffectLabelRes
            16 -> (p1 as Temporal.DateTime).localZonedDateTime
            17 -> (p1 as AuraEvent).eventAt
            20 -> (p1 as SeizureEvent).eventAt
            21 -> (p1 as Temporal.DateTime).localZonedDateTime
            22 -> (p1 as SeizureEvent).seizureTypeAliasId
            23 -> (p1 as SeizureEvent).intensity
            24 -> (p1 as SeizureEvent).aware
            // Kinds 7, 18 and 25 return the whole side-effect list, which suits flattening in
            // InsightCardMapper, where each value must be Iterable.
            7, 25 -> {
                val sideEffects: List<SideEffectsEnum> = (p1 as SideEffectEvent).sideEffects
                sideEffects
            }
            18 -> (p1 as SideEffectEvent).sideEffects
            // Kinds 15 and 19 and every unlisted kind map a single side-effect enum to its label
            // resource.
            19 -> (p1 as SideEffectsEnum).sideEffectLabelRes
            else -> (p1 as SideEffectsEnum).sideEffectLabelRes
        }
    }
}
