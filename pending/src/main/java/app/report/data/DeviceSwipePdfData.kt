package app.report.data

import N8.b_2

/**
 * Same count keys as AuraPdfData, without the average_duration pair. Every field is nullable.
 */
data class DeviceSwipePdfData(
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
    val countNightPrevious: Int?
)
