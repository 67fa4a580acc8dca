/*
 * Applies one of several projections, chosen by the integer variant, to an untyped argument. The
 * projections pull side effects, triggers or event times out of Amplify event models, turn
 * DateTime values into local zoned times, map cause and reason enums to label resources, or take
 * one half of a Pair. The argument type each variant expects is fixed by its branch, and a call
 * with any other type fails at the cast.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.core.ext.localZonedDateTime
import com.misano.epsy.core.amplify.journalReasonLabelRes
import com.misano.epsy.core.amplify.parseReasons
import com.misano.epsy.core.amplify.seizureEventTriggerLabelRes
import com.misano.epsy.core.amplify.sideEffectLabelRes
import com.misano.feature.insights.insights.ui.`AsNeededState$AsNeededType` as AsNeededType

// Shared function object; [variant] selects which mapping is applied to the argument.
class InsightsEventMapper(val variant: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the argument to the type its variant expects, so a null or wrongly typed
     * argument throws. Any variant not listed, including negative ones, falls to the else branch,
     * which treats the argument as an AuraEvent.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // Variants 0 and 1 only check the argument's type and return the constant 0 whatever
            // the value.
            0 -> {
                p1 as SideEffectCause
                0
            }

            1 -> {
                p1 as AsNeededType
                0
            }

            2, 17 -> (p1 as SideEffectEvent).sideEffects
            3 -> (p1 as SeizureEvent).triggers

            4 -> (p1 as SeizureEventTriggerEnum).seizureEventTriggerLabelRes
            5, 7, 10, 15, 16, 19, 21 -> (p1 as Temporal.DateTime).localZonedDateTime
            6, 8, 11 -> (p1 as SeizureEvent).eventAt

            9, 26 -> (p1 as SideEffectsEnum).sideEffectLabelRes
            12 -> (p1 as JournalEvent).parseReasons()
            13 -> (p1 as JournalEventReasonEnum).journalReasonLabelRes
            14, 18, 20, 22 -> (p1 as SingleDoseImplantEvent).eventAt
            23 -> (p1 as SeizureEvent).eventAt.localZonedDateTime
            // Variants 24 and 27 take the second component of a Pair and variants 25 and 28 the
            // first, with no check on the component types.
            24, 27 -> (p1 as Pair<*, *>).second
            25, 28 -> (p1 as Pair<*, *>).first
            else -> (p1 as AuraEvent).eventAt.localZonedDateTime
        }
    }
}
