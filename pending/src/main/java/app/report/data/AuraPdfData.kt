package app.report.data

import N8.b_2

/**
 * Each metric pairs a current value with a key ending in _previous. Every field is nullable and
 * has no default.
 */
data class AuraPdfData(
    @field:b_2("last_datetime")
    val lastDateTime: Long?,

    @field:b_2("count")
    val count: Int?,

    @field:b_2("count_previous")
    val countPrevious: Int?,

    @field:b_2("count_day")
    val countDay: Int?,

    @field:b_2("count_day_previous")
    val countDayPrevious: Int?,

    @field:b_2("count_night")
    val countNight: Int?,

    @field:b_2("count_night_previous")
    val countNightPrevious: Int?,

    @field:b_2("average_duration")
    val averageDuration: Int?,

    @field:b_2("average_duration_previous")
    val averageDurationPrevious: Int?
)
