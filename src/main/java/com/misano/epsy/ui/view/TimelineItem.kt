/*
 * Converts the app's stored health records (planned and logged medication doses, as-needed doses,
 * device doses, side effects, auras, moods, appointments, journal entries, seizures and step
 * counts) into one flat timeline row type for display. Each companion converter picks a display
 * Type, localized title and subtitle, a formatted timestamp and a typed TimelineEvent payload. The
 * row also carries timing helpers that compare its event time with the moment the row object was
 * built. The converters keep no state between calls.
 */
package com.misano.epsy.ui.view

import android.content.Context
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.strings.R
import com.misano.epsy.infrastructure.DatastoreEventUtils
import com.misano.epsy.infrastructure.areSameTime
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.timeline.AppointmentEvent
import com.misano.epsy.ui.timeline.JournalTimelineEvent
import com.misano.epsy.ui.timeline.TimelineAura
import com.misano.epsy.ui.timeline.TimelineEvent
import com.misano.epsy.ui.timeline.TimelineLifeEvent
import com.misano.epsy.ui.timeline.TimelineMedEvent
import com.misano.epsy.ui.timeline.TimelinePlannedMedEvent
import com.misano.epsy.ui.timeline.TimelineSeizure
import com.misano.epsy.ui.timeline.TimelineSideEffect
import com.misano.epsy.ui.timeline.TimelineSingleDeviceDose
import com.misano.epsy.ui.timeline.TimelineSingleMedDose
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import timber.log.Timber
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * One displayable timeline row; type drives styling, event carries the source record's identifiers
 * (null for step rows), and steps is only non-zero for STEPS rows built by stepCount.
 */
data class TimelineItem(
    val timestamp: String,
    val type: Type,
    val title: String,
    val subtitle: String,
    val isStack: Boolean,
    val event: TimelineEvent?,
    val steps: Int,
    var eventDateTime: Date,
) {
    /**
     * Captured once when the row is constructed, so isNow and windowPosition measure against
     * construction time, not the time they are read; being declared in the body, it is left out of
     * equals, hashCode and copy.
     */
    private val now: Calendar = Calendar.getInstance()
    private val formatter = FormatFactory.getHoursMinutesFormatter()


    /**
     * True when the event falls on today's calendar date and year and its hour matches the hour at
     * which this row was created; minutes are ignored.
     */
    val isNow : Boolean
        get() {
            val today = Calendar.getInstance()
            today.time = Date()

            val eventDay = Calendar.getInstance()
            eventDay.time = this.eventDateTime

            // Day-of-year alone repeats every year, so the year is compared as well in the return
            // below.
            val dayOfYear = today.get(Calendar.DAY_OF_YEAR)
            val eventDayOfYear = eventDay[Calendar.DAY_OF_YEAR]
            val eventHour = eventDay[Calendar.HOUR_OF_DAY]

            // Hour of the moment this item was created
            val nowHour = this.now.get(Calendar.HOUR_OF_DAY)

            return nowHour == eventHour && eventDayOfYear == dayOfYear &&
                eventDay[Calendar.YEAR] == today.get(Calendar.YEAR)
        }

    /**
     * Fraction of the hour elapsed at construction, clamped to 0.1..0.9; for example minute 3
     * gives 0.05 and returns 0.1, minute 30 gives 0.5, minute 57 gives 0.95 and returns 0.9.
     */
    val windowPosition: Float
    get() {
        // The minute is run through the hours-minutes formatter and parsed back to a float, so the
        // formatter's output must be numeric or toFloat throws NumberFormatException.
        val formattedMinutes = formatter.format(now.get(Calendar.MINUTE))
        val minutes = formattedMinutes.toFloat()
        // The returns inside also exit the getter with the clamped value; only values already
        // between 0.1 and 0.9 reach the outer return unchanged.
        return (minutes/60).also { position ->
            if (position > .9) {return .9f}
            if (position < .1) {return .1f}
        }
    }

    /**
     * Formats eventDateTime rather than the stored timestamp string, so it follows any later
     * change to the mutable eventDateTime.
     */
    fun getTime(context: Context): String {
        val cal = Calendar.getInstance()
        cal.time = this.eventDateTime
        return FormatFactory.getTimeDisplayString(context, cal)
    }

    /**
     * Display categories; the medication values split into actual logged outcomes and planned
     * slots, which the two helpers below classify.
     */
    enum class Type {
        APPOINTMENT,
        AURA,
        EMPTY_CELL,
        EMPTY_STEP_DIVIDER,
        GHOST_CELL,
        JOURNAL,
        LIFE_EVENT,
        MEDICATION_NOT_LOGGED,
        MEDICATION_NOT_TAKEN,
        MEDICATION_TAKEN_LATE,
        MEDICATION_TAKEN_ON_TIME,
        MEDICATION_UPCOMING,
        PROMPT_EMPTY_CAREPLAN,
        SEIZURE_CONVULSIVE,
        SEIZURE_NON_CONVULSIVE,
        SIDE_EFFECT,
        SINGLE_DOSE_MED,
        SINGLE_DOSE_VNS,
        STEPS;

        /**
         * Covers the three outcomes produced from a logged MedicationEvent; upcoming and
         * not-logged slots are excluded.
         */
        fun isActualMedicationEvent(): Boolean {
            return this == MEDICATION_TAKEN_LATE || this == MEDICATION_TAKEN_ON_TIME || this == MEDICATION_NOT_TAKEN
        }

        /**
         * Covers the two types produced from a PlannedMedicationEvent, chosen by whether the slot
         * time has passed.
         */
        fun isPlannedMedicationEvent(): Boolean {
            return this == MEDICATION_UPCOMING || this == MEDICATION_NOT_LOGGED
        }
    }

    companion object {
        /**
         * Converter for return planned medication event
         */
        fun fromEvent(
            context: Context,
            dateInView: Calendar,
            plannedEvent: PlannedMedicationEvent
        ): TimelineItem {
            val now = Calendar.getInstance()
            // Combines the planned clock time with the viewed date; if the time cannot be parsed
            // this is simply the current instant.
            val eventTime = generateEventTime(dateInView, plannedEvent.time)
            val timestamp = FormatFactory.getTimestampFormatter().format(eventTime.time)
            // A slot earlier than now is shown as not logged, anything at or after now as
            // upcoming; for a past viewed date every slot is therefore not logged.
            val (type, title) = if (eventTime.before(now)) {
                Type.MEDICATION_NOT_LOGGED to context.getString(R.string.timeline_item_medication_title_not_logged)
            } else {
                Type.MEDICATION_UPCOMING to context.getString(R.string.timeline_item_medication_title_upcoming)
            }

            // eventDateTime comes from getScheduledAtToday rather than the eventTime computed
            // above, while the timestamp string uses eventTime.
            return TimelineItem(
                timestamp = timestamp,
                type = type,
                title = title,
                subtitle = StringBuilder().append(plannedEvent.parentMedication.compound).toString(),
                isStack = false,
                event = TimelinePlannedMedEvent(
                    plannedEvent.parentMedication.id,
                    plannedEvent.timeId,
                    plannedEvent.parentMedication.compound,
                    plannedEvent.parentMedication.dosage,
                    plannedEvent.time
                ),
                steps = 0,
                eventDateTime = plannedEvent.getScheduledAtToday(dateInView)
            )
        }

        /**
         * Converter for as-needed medication event model
         */
        fun fromEvent(
            context: Context,
            event: SingleDoseMedicationEvent
        ): TimelineItem {
            val title = context.getString(R.string.timeline_item_as_needed_title)
            // Joins whichever of compound and dosage are present: both give "compound | dosage",
            // one gives just that value, neither gives an empty subtitle.
            val subtitle = if (event.compound != null && event.dosage == null) {
                event.compound
            } else if (event.compound == null && event.dosage != null) {
                event.dosage
            } else if (event.compound != null && event.dosage != null) {
                event.compound + " | " + event.dosage
            } else {
                ""
            }

            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = Type.SINGLE_DOSE_MED,
                title = title,
                subtitle = subtitle,
                isStack = false,
                event = TimelineSingleMedDose(
                    event.id,
                    isEmergency = event.emergency
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Converter for single dose implant event
         */
        fun fromEvent(
            context: Context,
            event: SingleDoseImplantEvent
        ): TimelineItem {
            // Device doses carry no extra detail, so the subtitle is always empty and the payload
            // holds only the id.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = Type.SINGLE_DOSE_VNS,
                title = context.getString(R.string.timeline_item_single_device_dose_title),
                subtitle = "",
                isStack = false,
                event = TimelineSingleDeviceDose(
                    event.id
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Converter for side effects event
         */
        fun fromEvent(
            context: Context,
            event: SideEffectEvent
        ): TimelineItem {
            // Title is the count followed by the label, e.g. three side effects give "3 " plus the
            // localized label.
            val title = "${event.sideEffects.size} ${context.getString(R.string.timeline_item_side_effect_title)}"
            // Subtitle lists every side effect's localized name separated by " | ", in the stored
            // order.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = Type.SIDE_EFFECT,
                title = title,
                subtitle = event.sideEffects.joinToString(" | ") { it.getDisplayName(context) },
                isStack = false,
                event = TimelineSideEffect(
                    event.id
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Converter for aura events
         */
        fun fromEvent(
            context: Context,
            event: AuraEvent
        ): TimelineItem {
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = Type.AURA,
                title = context.getString(R.string.timeline_item_aura_title),
                subtitle = "",
                isStack = false,
                event = TimelineAura(
                    event.id
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Converter for mood events
         */
        fun fromEvent(
            context: Context,
            event: MoodEvent
        ): TimelineItem {
            // Both title and subtitle come from backend tags mapped to localized strings: the mood
            // event's type becomes the title and its mood the subtitle.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = Type.LIFE_EVENT,
                title = DatastoreEventUtils.getDisplayStringFromBackendTag(context, event.type),
                subtitle = DatastoreEventUtils.getDisplayStringFromBackendTag(context, event.mood),
                isStack = false,
                event = TimelineLifeEvent(
                    event.id
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Converter for appointment events
         */
        fun fromEvent(
            context: Context,
            event: Appointment
        ): TimelineItem {
            // A null, empty or whitespace-only title falls back to the localized default
            // appointment title.
            val title = if (event.title.isNullOrBlank()) {
                context.getString(R.string.timeline_item_appointment_if_empty)
            } else {
                event.title
            }

            // Appointments are placed on the timeline by appointmentDate rather than an eventAt
            // field, and a missing caregiver text gives an empty subtitle.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.appointmentDate.toDate()),
                type = Type.APPOINTMENT,
                title = title,
                subtitle = event.caregiverText ?: "",
                isStack = false,
                event = AppointmentEvent(
                    event.id
                ),
                steps = 0,
                eventDateTime = event.appointmentDate.toDate()
            )
        }

        /**
         * Converter for journal entry
         */
        fun fromEvent(
            event: JournalEvent
        ): TimelineItem {
            // Needs no Context because no text is produced; the whole journal record is handed to
            // the payload for the row to render.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = Type.JOURNAL,
                title = "",
                subtitle = "",
                isStack = false,
                event = JournalTimelineEvent(
                    event
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Converter for step counts
         */
        fun stepCount(
            eventAt: Date,
            stepCount: Int
        ): TimelineItem {
            // Step rows have no backing record, so event is null and the count travels in steps.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(eventAt),
                type = Type.STEPS,
                title = "",
                subtitle = "",
                isStack = false,
                event = null,
                steps = stepCount,
                eventDateTime = eventAt
            )
        }

        /**
         * Converter for seizure events
         */
        fun fromEvent(
            context: Context,
            event: SeizureEvent,
            seizureTypeAlias: List<SeizureTypeAlias>,
            mediaFiles: List<MediaFile>,
        ): TimelineItem {
            // Subtitle segments for awareness, intensity and trigger count are appended in that
            // order, each preceded by a divider once text exists.
            val subtitleStringBuilder = StringBuilder()

            val (title, styleType) = when {
                // A chosen alias overrides the convulsive flag: its display name becomes the title
                // and the row is always styled non-convulsive.
                event.seizureTypeAliasId != null -> {
                    // If the alias id matches nothing in the supplied list, the title falls back
                    // to an empty string.
                    val alias = seizureTypeAlias.firstOrNull { it.id == event.seizureTypeAliasId }
                    Pair(alias?.let { with(AmplifyModelsUtils) { it.getDisplayName() } } ?: "", Type.SEIZURE_NON_CONVULSIVE)
                }
                else -> {
                    // Only YES yields convulsive styling; NO, NOT_SURE and a missing value all
                    // style as non-convulsive, with unknown values sharing the not-sure title.
                    when (event.convulsive) {
                        YesNoEnum.YES -> Pair(context.getString(R.string.timeline_item_seizure_title_convulsive), Type.SEIZURE_CONVULSIVE)
                        YesNoEnum.NO -> Pair(context.getString(R.string.timeline_item_seizure_title_non_convulsive), Type.SEIZURE_NON_CONVULSIVE)
                        YesNoEnum.NOT_SURE -> Pair(context.getString(R.string.timeline_item_seizure_title_not_sure), Type.SEIZURE_NON_CONVULSIVE)
                        else -> Pair(context.getString(R.string.timeline_item_seizure_title_not_sure), Type.SEIZURE_NON_CONVULSIVE)
                    }
                }
            }

            // Awareness adds a segment only for YES or NO; any other value leaves the subtitle
            // untouched.
            when(event.aware) {
                YesNoEnum.YES -> {
                    addDivider(subtitleStringBuilder)
                    subtitleStringBuilder.append(context.getString(R.string.seizure_type_aware))
                }
                YesNoEnum.NO  -> {
                    addDivider(subtitleStringBuilder)
                    subtitleStringBuilder.append(context.getString(R.string.seizure_type_not_aware))
                }
                else -> {
                    //no-op
                }
            }

            // A missing intensity or an unlisted value adds nothing; each of the three known
            // levels adds its localized label.
            if (event.intensity != null) {
                when (event.intensity) {
                    SeizureEventIntensityEnum.MILD -> {
                        addDivider(subtitleStringBuilder)
                        subtitleStringBuilder.append(context.getString(R.string.seizure_intensity_mild))
                    }
                    SeizureEventIntensityEnum.MEDIUM -> {
                        addDivider(subtitleStringBuilder)
                        subtitleStringBuilder.append(context.getString(R.string.seizure_intensity_medium))
                    }
                    SeizureEventIntensityEnum.SEVERE -> {
                        addDivider(subtitleStringBuilder)
                        subtitleStringBuilder.append(context.getString(R.string.seizure_intensity_severe))
                    }
                    else -> {
                        //no-op
                    }
                }
            }

            // A null or empty trigger list adds nothing; exactly one trigger uses the singular
            // label, e.g. "1 trigger" versus "2 triggers" style wording.
            if (event.triggers != null && event.triggers.size > 0) {
                addDivider(subtitleStringBuilder)
                if (event.triggers.size == 1) {
                    subtitleStringBuilder.append("${event.triggers.size} ${context.getString(R.string.timeline_item_seizure_trigger_count_singular)}")
                } else {
                    subtitleStringBuilder.append("${event.triggers.size} ${context.getString(R.string.timeline_item_seizure_trigger_count)}")
                }
            }

            // Only the first media file owned by this seizure is used for the video status; with
            // none, videoStatus is null.
            val mediaFileAttachedToEvent = mediaFiles.firstOrNull { it.ownerModelId == event.id }

            // The media file's status string is converted with valueOf, so a status text that
            // matches no MediaFileStatusEnum constant throws IllegalArgumentException.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = styleType,
                title = title,
                subtitle = subtitleStringBuilder.toString(),
                isStack = false,
                event = TimelineSeizure(
                    id = event.id,
                    videoStatus = mediaFileAttachedToEvent?.fileStatus?.run { MediaFileStatusEnum.valueOf(this) }
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Adds " | " only once the builder holds more than one character, so the first segment has
         * no leading separator; e.g. "Aware" then intensity yields "Aware | Mild".
         */
        private fun addDivider(stringBuilder: StringBuilder) {
            if (stringBuilder.length > 1) {
                stringBuilder.append(" | ")
            }
        }

        /**
         * Converter for logged medication doses; the medication supplies compound and dosage,
         * which the event itself does not carry.
         */
        fun fromEvent(
            context: Context,
            event: MedicationEvent,
            medication: Medication
        ): TimelineItem {
            val title: String
            val styleType: Type?
            when (event.userResponse) {
                // A taken dose is on time when areSameTime matches eventAt and scheduledAt, late
                // when eventAt is after scheduledAt, and early otherwise.
                MedicationEventUserResponseEnum.MEDICATION_TAKEN -> {
                    when {
                        // Checked first so that times areSameTime treats as equal are labelled on
                        // time, even if eventAt is slightly after scheduledAt.
                        areSameTime(event.eventAt, event.scheduledAt) -> {
                            styleType = Type.MEDICATION_TAKEN_ON_TIME
                            title = context.getString(R.string.timeline_item_medication_title_taken_on_time)
                        }
                        event.eventAt.toDate().after(event.scheduledAt.toDate()) -> {
                            styleType = Type.MEDICATION_TAKEN_LATE
                            title = context.getString(R.string.timeline_item_medication_title_taken_late)
                        }
                        else -> {
                            // Early doses share the late styling type but get their own early
                            // title.
                            styleType = Type.MEDICATION_TAKEN_LATE
                            title = context.getString(R.string.timeline_item_medication_title_taken_early)
                        }
                    }

                }
                // An explicit not-taken response gets its own type regardless of the event and
                // scheduled times.
                MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN -> {
                    styleType = Type.MEDICATION_NOT_TAKEN
                    title = context.getString(R.string.timeline_item_medication_title_not_taken)

                }
                else -> {
                    // Any other response leaves the type null; the non-null assertion below then
                    // throws, so callers must pass only taken or not-taken events.
                    title = ""
                    styleType = null
                }
            }

            // Both the timestamp and eventDateTime use eventAt, the moment the response was
            // logged, not the scheduled time.
            return TimelineItem(
                timestamp = FormatFactory.getTimestampFormatter().format(event.eventAt.toDate()),
                type = styleType!!,
                title = title,
                subtitle = medication.compound,
                isStack = false,
                event = TimelineMedEvent(
                    id = event.id,
                    scheduledTimeId = event.scheduledTimeId,
                    medId = event.medicationId,
                    userResponse = event.userResponse,
                    scheduledAt = event.scheduledAt,
                    eventAt = event.eventAt,
                    dosage = medication.dosage
                ),
                steps = 0,
                eventDateTime = event.eventAt.toDate()
            )
        }

        /**
         * Builds a Calendar holding the viewed date with the clock time parsed from a
         * planned-medication time string.
         */
        private fun generateEventTime(
            dateInView: Calendar,
            eventTime: String,
        ): Calendar {
            // Doubles as the fallback: on a parse failure this current instant is returned without
            // the viewed date applied.
            val now = Calendar.getInstance()
            val timeFormat = FormatFactory.getReminderTimesFormatter()
            try {
                // Only the text before the first space is parsed with the reminder-times format;
                // any following text is ignored.
                val timeTimestamp = timeFormat.parse(eventTime.split(" ")[0])
                now.time = timeTimestamp
            } catch (e: ParseException) {
                Timber.w("Unable to parse event time for $dateInView - $eventTime")
                return now
            }

            // Year is set before day-of-year so the day is resolved within the viewed year,
            // keeping leap-year dates correct; the parsed hour and minute stay in place.
            now.set(Calendar.YEAR, dateInView.get(Calendar.YEAR))
            now.set(Calendar.DAY_OF_YEAR, dateInView.get(Calendar.DAY_OF_YEAR))
            return now
        }

    }
}
