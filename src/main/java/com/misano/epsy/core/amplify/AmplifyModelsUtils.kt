/*
 * Turns Amplify DataStore model values into display text and typed values. Enum names become
 * title-cased labels or localized strings from the strings module, and raw strings are parsed into
 * enums, giving null or an empty list when a value is unknown. A scheduled time string is split
 * into a local time and a zone. The extension functions sit in one object, so callers must import
 * them. A seizure type alias label falls back to the enum label, and that falls back to plain
 * title-casing.
 */
package com.misano.epsy.core.amplify

import android.content.Context
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.strings.R
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor
import timber.log.Timber

object AmplifyModelsUtils {

    /**
     * Lowercases each underscore-separated piece and capitalizes its first letter, so "NOT_SURE"
     * becomes "Not Sure".
     */
    internal fun String.getEnumDisplayName(): String {
        return this.split("_")
            .joinToString(" ") {
                it.lowercase().replaceFirstChar { firstChar -> firstChar.titlecase() }
            }
    }

    /**
     * Only PSYCHOGENIC_NON_EPILEPTIC gets a fixed label. Every other constant is title-cased the
     * same way as getEnumDisplayName, so AURA becomes "Aura".
     */
    fun SeizureTypeEnum.getDisplayName(): String {
        return when (this) {
            SeizureTypeEnum.PSYCHOGENIC_NON_EPILEPTIC -> "Psychogenic Non Epileptic (PNES)"
            else -> this.name.split("_")
                .joinToString(" ") {
                    it.lowercase().replaceFirstChar { firstChar -> firstChar.titlecase() }
                }
        }
    }

    // Parses "HH:mm" with an optional trailing " <zone id>"
    private val scheduledTimeFormatter =
        DateTimeFormatterBuilder()
            .appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .optionalStart()
            .appendLiteral(' ')
            .appendZoneId()
            .toFormatter()

    /**
     * Malformed text throws DateTimeParseException. The formatter accepts text with no zone, but
     * ZoneId.from then throws DateTimeException, so a result needs a zone, as in "08:30
     * Europe/Paris".
     */
    fun ScheduledTime.getTimeAndZoneId(): Pair<LocalTime, ZoneId> {
        val accessor: TemporalAccessor = scheduledTimeFormatter.parse(time)
        return LocalTime.from(accessor) to ZoneId.from(accessor)
    }

    /**
     * Uses truncating integer division, so 135 gives (2, 15) and -75 gives (-1, -15).
     */
    fun Int.durationToMinSec(): Pair<Int, Int> {
        val minutes = this / 60
        val seconds = this % 60
        return minutes to seconds
    }

    fun JournalMoodEnum.getDisplayName(context: Context): String {
        return when (this) {
            JournalMoodEnum.TERRIBLE -> context.getString(R.string.journal_mood_enum_terrible)
            JournalMoodEnum.BAD -> context.getString(R.string.journal_mood_enum_bad)
            JournalMoodEnum.OK -> context.getString(R.string.journal_mood_enum_ok)
            JournalMoodEnum.GOOD -> context.getString(R.string.journal_mood_enum_good)
            JournalMoodEnum.GREAT -> context.getString(R.string.journal_mood_enum_great)
            else -> this.name.getEnumDisplayName()
        }
    }

    fun SeizureEvent.awarenessDisplayName(context: Context): String? {
        // A null value makes the whole function return null. NOT_SURE and UNKNOWN share one label.
        val stringRes = when (aware ?: return null) {
            YesNoEnum.YES -> R.string.seizure_type_aware
            YesNoEnum.NO -> R.string.seizure_type_not_aware
            YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> R.string.seizure_type_not_sure
        }
        return context.getString(stringRes)
    }

    fun SeizureEvent.intensityDisplayName(context: Context): String? {
        val stringRes = when (intensity ?: return null) {
            SeizureEventIntensityEnum.MILD -> R.string.seizure_intensity_mild
            SeizureEventIntensityEnum.MEDIUM -> R.string.seizure_intensity_medium
            SeizureEventIntensityEnum.SEVERE -> R.string.seizure_intensity_severe
        }
        return context.getString(stringRes)
    }

    fun SeizureEvent.typeDisplayName(
        context: Context,
        seizureTypeAlias: SeizureTypeAlias?
    ): String? {
        // A non-null alias always wins, even when its label is "" (blank name and unparseable
        // type), so the convulsive label is used only when no alias is given.
        return seizureTypeAlias?.getDisplayName() ?: run {
            // Because run is inline, this return null leaves typeDisplayName itself.
            val stringRes = when (convulsive ?: return null) {
                YesNoEnum.YES -> R.string.seizure_type_convulsive
                YesNoEnum.NO -> R.string.seizure_type_non_convulsive
                YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> R.string.seizure_type_not_sure
            }
            context.getString(stringRes)
        }
    }

    fun String.asYesNoEnum(): YesNoEnum? {
        return try {
            // valueOf needs an exact, case-sensitive constant name, so "yes" gives null.
            YesNoEnum.valueOf(this)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun String.asSeizureTypeEnum(): SeizureTypeEnum? {
        return try {
            SeizureTypeEnum.valueOf(this)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * These constants are dropped by validate.
     */
    private val deprecatedSeizureTypeEnum = listOf(SeizureTypeEnum.AURA, SeizureTypeEnum.CONVULSION)

    /**
     * Keeps the remaining values in their original order.
     */
    fun Array<SeizureTypeEnum>.validate(): List<SeizureTypeEnum> =
        this.filterNot { it in deprecatedSeizureTypeEnum }

    fun JournalEvent.moodEnum(): JournalMoodEnum? {
        return try {
            // A null mood gives null without logging. Only an unrecognized string is logged.
            mood?.let { moodString ->
                JournalMoodEnum.valueOf(moodString)
            }
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Failed to parse JournalEvent")
            null
        }
    }

    fun JournalEvent.reasonEnums(): List<JournalEventReasonEnum> {
        return try {
            // One unrecognized entry discards the whole list, not just that entry.
            reason.map { JournalEventReasonEnum.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Failed to parse JournalEvent")
            emptyList()
        }
    }

    fun SeizureTypeAlias.getDisplayName(): String {
        // A non-blank name is returned as typed. Otherwise the stored seizureType string is
        // parsed, and an unknown value gives "".
        if (!name.isNullOrBlank()) return name
        return seizureType.asSeizureTypeEnum()?.getDisplayName() ?: ""
    }
}
