/*
 * Defines a closed set of entries that can appear on a single day of the timeline. The sealed base
 * stores an id and a timestamp for every entry. Each concrete kind is a data class with a time
 * string and detail fields that default to null or to empty persistent lists. Three singleton
 * objects stand for non-data states. Code that uses `when` over these subtypes can be checked for
 * exhaustiveness.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.now
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Subclasses override the open id and timeStamp and pass the same values to the base constructor.
 * Because those values are data-class constructor parameters, they take part in equals, hashCode
 * and copy.
 */
sealed class DayEvent(open val id: String, open val timeStamp: Temporal.DateTime) {
    data class Appointment(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String,
        val appointmentType: Int? = null,
        val with: String? = null,
        val reason: String? = null,
        val questionnaireId: String? = null,
        val text: String? = null,

        ) : DayEvent(id, timeStamp)

    data class AsNeededDevice(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String
    ) : DayEvent(id, timeStamp)

    data class AsNeededMedication(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String,
        val medication: String? = null,
        val isEmergency: Boolean = false,
        val notes: String? = null
    ) : DayEvent(id, timeStamp)

    /**
     * Unlike the other entry kinds, every field here is required and has no default.
     */
    data class MedicationEvent(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String,
        val type: MedicationEventType,
        val due: String,
        val medAndDose: ImmutableList<String>,
        val medAndTimeIds: ImmutableList<Pair<String, String>>,
        val medEventsIds: ImmutableList<String>
    ) : DayEvent(id, timeStamp)

    data class Aura(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String,
        val duration: String? = null,
        val notes: String? = null,
        val emergencyMed: String? = null
    ) : DayEvent(id, timeStamp)

    data class SideEffect(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String,
        val notes: String? = null,
        val cause: String? = null,
        val sideEffects: ImmutableList<String> = persistentListOf()
    ) : DayEvent(id, timeStamp)

    data class Journal(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String,
        val notes: String? = null,
        val tags: ImmutableList<Tag> = persistentListOf()
    ) : DayEvent(id, timeStamp)

    data class Seizure(
        override val id: String,
        override val timeStamp: Temporal.DateTime,
        val time: String,
        val type: String? = null,
        val duration: String? = null,
        val emergencyMed: String? = null,
        val notes: String? = null,
        val awarenessAndIntensity: ImmutableList<Tag> = persistentListOf(),
        val triggers: ImmutableList<String> = persistentListOf(),
        val media: Media? = null
    ) : DayEvent(id, timeStamp)

    /**
     * Their timestamp is read from now once, when each object is first initialized, so it stays
     * the same afterwards.
     */
    data object MedicationReminder : DayEvent("-1", now)
    data object Loading : DayEvent("-2", now)
    data object Empty : DayEvent("-3", now)
}
