/*
 * Tests whether a ZonedDateTime falls in the day or the night using only its hour and minute, so
 * seconds and time zone play no part.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import java.time.ZonedDateTime
import app.verification.DayNightDomain

class HourMinuteMapper(private val formatter: DayNightDomain,
                       private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val time = p1 as ZonedDateTime
        val hour = time.hour
        val minute = time.minute
        // Kinds 1, 2, 5, 6, 9 and 10 ask isNight; every other kind asks isDay.
        return when (kind) {
            1, 2 -> formatter.isNight(hour, minute)
            5, 6 -> formatter.isNight(hour, minute)
            9, 10 -> formatter.isNight(hour, minute)
            else -> formatter.isDay(hour, minute)
        }
    }
}
