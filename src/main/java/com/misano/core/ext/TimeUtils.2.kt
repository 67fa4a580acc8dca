package com.misano.core.ext

import com.amplifyframework.core.model.temporal.Temporal
import java.text.NumberFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Pads to exactly two digits with no fraction: 5 becomes "05", and 123 loses its leading digit to
 * "23".
 */
val hoursMinutesFormatter = NumberFormat.getInstance().apply {
    this.minimumIntegerDigits = 2
    this.maximumIntegerDigits = 2
    this.maximumFractionDigits = 0
}

fun convert(input: String, patternFrom: String, patternTo: String): String? {
    val formatFrom: DateTimeFormatter = DateTimeFormatter.ofPattern(patternFrom)
    val formatTo: DateTimeFormatter = DateTimeFormatter.ofPattern(patternTo)
    // Returns null when the input doesn't match patternFrom or lacks fields patternTo needs. An
    // invalid pattern throws from ofPattern above.
    return runCatching {
        formatTo.format(formatFrom.parse(input))
    }.getOrNull()
}

val now: Temporal.DateTime
    get() {
        val now = ZonedDateTime.now()
        // The offset is in seconds, e.g. +01:00 gives 3600.
        return Temporal.DateTime(Date.from(now.toInstant()), now.offset.totalSeconds)
    }

fun ZonedDateTime.asAmplifyDateTime(): Temporal.DateTime {
    return Temporal.DateTime(this.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
}

fun Temporal.DateTime.isTomorrow(): Boolean {
    return this.isSameDate(ZonedDateTime.now().plusDays(1).asAmplifyDateTime())
}

fun Temporal.DateTime.isToday(): Boolean {
    return this.isSameDate(ZonedDateTime.now().asAmplifyDateTime())
}

fun ZonedDateTime.isSameDate(other: ZonedDateTime): Boolean {
    return this.toLocalDate().isEqual(other.toLocalDate())
}
