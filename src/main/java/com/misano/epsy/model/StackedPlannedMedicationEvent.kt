/*
 * Groups planned medication reminders that share a reminder time and builds one timeline item for
 * a chosen day. The event time takes the time of day parsed from the first entry's reminder string
 * and the year and day of year from dateInView. An event time before now gives a not-logged item,
 * otherwise an upcoming one. All compounds are joined with " | ", and medIds and timeIds go into
 * two parallel lists in stack order.
 */
package com.misano.epsy.model

import android.content.Context
import com.misano.epsy.core.strings.R
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.timeline.TimelinePlannedMedEvent
import com.misano.epsy.ui.timeline.TimelinePlannedMedEventStack
import com.misano.epsy.ui.view.TimelineItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber

class StackedPlannedMedicationEvent {
    val medicationStack = ArrayList<TimelinePlannedMedEvent>()

    fun addToStack(medicationEvent: TimelinePlannedMedEvent) {
        medicationStack.add(medicationEvent)
    }

    fun toTimelineItem(
        context: Context,
        dateInView: Calendar
    ): TimelineItem {
        val currentTime = Calendar.getInstance()
        val eventTime = generateEventTime(dateInView)

        val timestamp: String = FormatFactory.getTimestampFormatter().format(eventTime.time)
        val compoundStringBuilder = StringBuilder()
        val description: String
        val type: TimelineItem.Type
        // Compared with the current moment, so the same stack shifts from upcoming to not logged
        // once its time passes.
        if (eventTime.before(currentTime)) {
            description = context.getString(R.string.timeline_item_medication_title_not_logged)
            type = TimelineItem.Type.MEDICATION_NOT_LOGGED
        } else {
            description = context.getString(R.string.timeline_item_medication_title_upcoming)
            type = TimelineItem.Type.MEDICATION_UPCOMING
        }
        medicationStack.forEach { eventStack ->
            val compound = eventStack.compound
            if (compoundStringBuilder.isNotEmpty()) {
                compoundStringBuilder.append(" | ")
            }
            compoundStringBuilder.append(compound)
        }
        // Entries at the same index in medStack and timeStack come from the same planned event.
        val medStack = ArrayList<String>()
        val timeStack = ArrayList<String>()
        medicationStack.forEach { eventStack ->
            medStack.add(eventStack.medId)
            timeStack.add(eventStack.timeId)
        }
        return TimelineItem(timestamp,
            type,
            description,
            compoundStringBuilder.toString(),
            true,
            TimelinePlannedMedEventStack(medStack, timeStack),
            0,
            eventTime.time
        )
    }

    /**
     * Needs a non-empty stack. Only the text before the first space of the reminder is parsed. On
     * a ParseException the calendar keeps the current date and time, so the item is placed at now.
     */
    private fun generateEventTime(dateInView: Calendar): Calendar {
        //all medications in this stack should have the same time reminder
        val reminder = medicationStack[0].time
        val calendar = Calendar.getInstance()
        val sdf: SimpleDateFormat = FormatFactory.getReminderTimesFormatter()
        try {
            val date = sdf.parse(reminder.split(" ")[0])
            calendar.time = date
            // Overwriting the date fields after parsing moves the parsed time of day onto the
            // viewed day; YEAR is set first so DAY_OF_YEAR is read in the target year.
            calendar[Calendar.YEAR] = dateInView[Calendar.YEAR]
            calendar[Calendar.DAY_OF_YEAR] = dateInView[Calendar.DAY_OF_YEAR]
        } catch (e: ParseException) {
            Timber.e("Error parsing event time", e.message)
        }
        return calendar
    }
}
