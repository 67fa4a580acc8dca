/*
 * Groups logged medication events that share a time and turns the group into one timeline item.
 * The first event in the stack sets the description, item type and timestamp for the whole group.
 * Every event adds its id, and each event whose medId matches a known medication also adds that
 * compound name, joined with " | ". toTimelineItem needs at least one event, and the first must be
 * a taken or not-taken response so that a type is set.
 */
package com.misano.epsy.model

import android.content.Context
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.epsy.core.strings.R
import com.misano.epsy.infrastructure.areSameTime
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.timeline.TimelineMedEvent
import com.misano.epsy.ui.timeline.TimelineMedEventStack
import com.misano.epsy.ui.view.TimelineItem

/**
 * This class is responsible for representing various med logs taken/not taken in the same time
 */
class StackedMedicationEvent(medEvents: ArrayList<TimelineMedEvent>) {
    /**
     * The constructor's list is kept as-is, so events added through addToStack also appear in the
     * caller's list.
     */
    val medicationStack: ArrayList<TimelineMedEvent> = medEvents

    constructor() : this(ArrayList())

    fun addToStack(medicationEvent: TimelineMedEvent) {
        medicationStack.add(medicationEvent)
    }

    fun toTimelineItem(
        context: Context,
        allMedication: List<Medication>,
    ): TimelineItem {
        // Throws if the stack is empty; only this event is used for the description, type and
        // time.
        val firstEvent = medicationStack[0]
        var description = ""
        var type: TimelineItem.Type? = null
        when (firstEvent.userResponse) {
            MedicationEventUserResponseEnum.MEDICATION_TAKEN -> {
                // When areSameTime matches, the item is on time; otherwise the text says late if
                // scheduledAt is before eventAt and early if not, and both of those cases use the
                // MEDICATION_TAKEN_LATE type.
                if (areSameTime(firstEvent.scheduledAt, firstEvent.eventAt)) {
                    description =
                        context.getString(R.string.timeline_item_medication_title_taken_on_time)
                    type = TimelineItem.Type.MEDICATION_TAKEN_ON_TIME
                } else {
                    description =
                        if (firstEvent.scheduledAt.toDate().before(firstEvent.eventAt.toDate())) {
                            context.getString(R.string.timeline_item_medication_title_taken_late)
                        } else {
                            context.getString(R.string.timeline_item_medication_title_taken_early)
                        }
                    type = TimelineItem.Type.MEDICATION_TAKEN_LATE
                }
            }
            MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN -> {
                description = context.getString(R.string.timeline_item_medication_title_not_taken)
                type = TimelineItem.Type.MEDICATION_NOT_TAKEN
            }
            else -> {}
        }
        val compoundStringBuilder = StringBuilder()
        val medIdStack = ArrayList<String>()
        // An event whose medId matches no medication adds no compound text but still adds its id;
        // e.g. events a and b with only a known give compound "X" and ids [a, b].
        medicationStack.forEach { medEvent ->
            allMedication.firstOrNull { med -> med.id == medEvent.medId }?.let { med ->
                val compound = med.compound
                if (compoundStringBuilder.isNotEmpty()) {
                    compoundStringBuilder.append(" | ")
                }
                compoundStringBuilder.append(compound)
            }
            medIdStack.add(medEvent.id)
        }
        val compound = compoundStringBuilder.toString()
        // The timestamp and the item's date both come from the first event's eventAt.
        val timestamp: String = FormatFactory.getTimestampFormatter()
            .format(firstEvent.eventAt.toDate())
        return TimelineItem(
            timestamp,
            type!!,
            description,
            compound,
            true,
            TimelineMedEventStack(medIdStack),
            0,
            firstEvent.eventAt.toDate()
        )
    }

}
