/*
 * Holds one medication event of a given MedicationEventType, with three immutable lists of
 * medication text, id pairs and event ids; timestamp and id go to DayItem.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.collections.immutable.ImmutableList

data class MedicationEvent2(
    val id: String,
    val timeStamp: Temporal.DateTime,
    val time: String,
    val type: MedicationEventType,
    val due: String,
    val medAndDose: ImmutableList<String>,
    val medAndTimeIds: ImmutableList<Pair<String, String>>,
    val medEventsIds: ImmutableList<String>
) : DayItem(timeStamp, id) {
    /**
     * Labels the output MedicationEvent rather than the class name.
     */
    override fun toString(): String =
        "MedicationEvent(id=$id, timeStamp=$timeStamp, time=$time, type=$type, due=$due, " +
            "medAndDose=$medAndDose, medAndTimeIds=$medAndTimeIds, medEventsIds=$medEventsIds)"
}
