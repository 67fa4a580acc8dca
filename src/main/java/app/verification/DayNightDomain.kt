/*
 * Splits the clock into a day span from dayStart up to nightStart and treats every other minute as
 * night; the day span may wrap past midnight.
 */
package app.verification

import java.time.LocalTime

data class DayNightDomain(val dayStart: LocalTime, val nightStart: LocalTime) {

    init {
        check(dayStart.hour <= 23 && nightStart.hour <= 23) {
            "Invalid start hour provided day:$dayStart night:$nightStart"
        }
        check(dayStart.minute <= 59 && nightStart.minute <= 59) {
            "Invalid start minute provided day:$dayStart night:$nightStart"
        }
    }

    fun isDay(hour: Int, minute: Int): Boolean {

        val now: LocalTime = LocalTime.of(hour, minute)

        // With day 20:00 and night 06:00, 03:00 matches the last clause and counts as day, while
        // 06:00 matches none and counts as night.
        return (hour == dayStart.hour && hour == nightStart.hour && minute >= dayStart.minute && minute < nightStart.minute) ||
                hour == dayStart.hour && minute >= dayStart.minute && (hour != nightStart.hour || nightStart < dayStart) ||
                now > dayStart  && now < nightStart ||
                nightStart.hour < dayStart.hour && now > dayStart ||
                nightStart.hour < dayStart.hour && now < nightStart

    }

    fun isNight(hour: Int, minute: Int): Boolean = !isDay(hour, minute)

}
