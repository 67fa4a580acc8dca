/*
 * Converts values from the generated DataStore models into display data. It parses stored "HH:mm"
 * times that may carry a zone, and maps enums to string resources or title-cased labels. It also
 * turns stored strings back into enums, logging and falling back to null or empty values when they
 * do not match. Where a mood has no resource, the label is built from the enum name.
 */
package com.misano.epsy.core.amplify

import android.content.Context
import androidx.annotation.StringRes
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.R
import timber.log.Timber
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField.HOUR_OF_DAY
import java.time.temporal.ChronoField.MINUTE_OF_HOUR

/**
 * Uses the shared formatter, so both "08:30" and "08:30 UTC" parse and give 08:30.
 */
val ScheduledTime.localTime: LocalTime
    get() = LocalTime.from(timeFormatter.parse(time))

/**
 * Unlike localTime, this needs the zone part: ZoneId.from throws DateTimeException when the stored
 * string is only "08:30".
 */
val ScheduledTime.zoneId: ZoneId
    get() = parseScheduledTime(this).second

val  SeizureTypeEnum.typeLabel : String
    get() = seizureTypeLabel()


@get:StringRes
val SeizureEventIntensityEnum.intensityLabel: Int
    get() = intensityLabelRes(this)


@get:StringRes
val YesNoEnum.yesNoLabel: Int
    get() = yesNoLabelRes(this)


@get:StringRes
val JournalMoodEnum.moodLabel: Int?
    get() = moodLabelRes()

/**
 * Both NOT_SURE and UNKNOWN collapse into NOT_SURE.
 */
fun YesNoEnum.yesNoToSeizureType(): SeizureTypeEnum {
    return when (this) {
        YesNoEnum.YES -> SeizureTypeEnum.CONVULSIVE
        YesNoEnum.NO -> SeizureTypeEnum.NON_CONVULSIVE
        YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> SeizureTypeEnum.NOT_SURE
    }
}

/**
 * Keeps the input order and drops AURA and CONVULSION.
 */
fun Array<out SeizureTypeEnum>.filterExcludedTypes(): List<SeizureTypeEnum> {
    return filter { it !in excludedSeizureTypes }
}

/**
 * Hour and minute each need exactly two digits, so "8:30" fails to parse. The optional section is
 * a single space followed by a zone id.
 */
internal val timeFormatter: DateTimeFormatter =
    DateTimeFormatterBuilder()
        .appendValue(HOUR_OF_DAY, 2)
        .appendLiteral(':')
        .appendValue(MINUTE_OF_HOUR, 2)
        .optionalStart() // Optional zone id
        .appendLiteral(' ')
        .appendZoneId()
        .toFormatter()

/**
 * Seizure types left out by [filterExcludedTypes].
 */
private val excludedSeizureTypes =
    listOf(
        SeizureTypeEnum.AURA,
        SeizureTypeEnum.CONVULSION,
    )

fun JournalMoodEnum.moodLabel(context: Context): String {
    // If no resource is mapped, the label falls back to the title-cased enum name.
    return moodLabelRes()?.let { context.getString(it) } ?: name.humanizeEnumName()
}

/**
 * A null or blank alias name falls back to the label of the stored seizureType string. An
 * unrecognised string gives an empty string rather than an exception.
 */
fun SeizureTypeAlias.seizureTypeAliasName(): String {
    return name?.takeUnless { it.isBlank() } ?: (
        try {
            SeizureTypeEnum.valueOf(seizureType)
        } catch (e: IllegalArgumentException) {
            null
        }
    )
        ?.typeLabel
        .orEmpty()
}

fun SeizureTypeEnum.seizureTypeLabel(): String {
    return when (this) {
        // Only this type gets a hand-written label. The rest are title-cased from their names, so
        // NON_CONVULSIVE becomes "Non Convulsive".
        SeizureTypeEnum.PSYCHOGENIC_NON_EPILEPTIC -> "Psychogenic Non Epileptic (PNES)"
        else -> name
            .split("_")
            .joinToString(" ") {
                it.lowercase()
                    .replaceFirstChar { firstChar -> firstChar.uppercaseChar() }
            }
    }
}

/**
 * Splits on underscores and title-cases each word, so "NOT_SURE" becomes "Not Sure".
 */
fun String.humanizeEnumName() = split("_")
    .joinToString(" ") { word ->
        word.lowercase()
            .replaceFirstChar { char -> char.uppercaseChar() }
    }

internal fun parseScheduledTime(time: ScheduledTime): Pair<LocalTime, ZoneId> {
    val parsedTime = timeFormatter.parse(time.time)
    return LocalTime.from(parsedTime) to ZoneId.from(parsedTime)
}

/**
 * A null mood returns null without logging. Only a string that matches no constant is logged and
 * mapped to null.
 */
fun JournalEvent.parseMood(): JournalMoodEnum? {
    return try {
        mood?.let { JournalMoodEnum.valueOf(it) }
    } catch (e: IllegalArgumentException) {
        Timber.wtf(e, "Failed to parse JournalEvent")
        null
    }
}

fun JournalEvent.parseReasons(): List<JournalEventReasonEnum> {
    return try {
        // A single unrecognised entry discards the whole list, not just that entry.
        reason.map { JournalEventReasonEnum.valueOf(it) }
    } catch (e: IllegalArgumentException) {
        Timber.wtf(e, "Failed to parse JournalEvent")
        emptyList()
    }
}

@StringRes
private fun intensityLabelRes(seie: SeizureEventIntensityEnum): Int {
    return when (seie) {
        SeizureEventIntensityEnum.MILD -> R.string.intensity_label_1
        SeizureEventIntensityEnum.MEDIUM -> R.string.intensity_label_2
        SeizureEventIntensityEnum.SEVERE -> R.string.intensity_label_3
    }
}

@StringRes
private fun yesNoLabelRes(yne: YesNoEnum): Int {
    return when (yne) {
        YesNoEnum.YES -> R.string.yes_no_seizure_yes
        YesNoEnum.NO -> R.string.yes_no_seizure_no
        YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> R.string.yes_no_seizure_maybe
    }
}

@StringRes
fun JournalMoodEnum.moodLabelRes(): Int? {
    return when (this) {
        JournalMoodEnum.TERRIBLE -> R.string.mood_9
        JournalMoodEnum.BAD -> R.string.mood_7
        JournalMoodEnum.OK -> R.string.mood_8
        JournalMoodEnum.GOOD -> R.string.mood_1
        JournalMoodEnum.GREAT -> R.string.mood_2
        else -> null
    }
}
