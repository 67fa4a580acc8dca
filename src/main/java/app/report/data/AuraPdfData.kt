/*
 * Carries aura statistics for a PDF report: total, day and night counts and an average duration,
 * each paired with a previous-period value under a matching "_previous" JSON key.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable boxed type, so a key missing from the JSON leaves its field null.
 */
data class AuraPdfData(
    @field:SerializedName("last_datetime")
    val lastDateTime: Long?,

    @field:SerializedName("count")
    val count: Int?,

    @field:SerializedName("count_previous")
    val countPrevious: Int?,

    @field:SerializedName("count_day")
    val countDay: Int?,

    @field:SerializedName("count_day_previous")
    val countDayPrevious: Int?,

    @field:SerializedName("count_night")
    val countNight: Int?,

    @field:SerializedName("count_night_previous")
    val countNightPrevious: Int?,

    @field:SerializedName("average_duration")
    val averageDuration: Int?,

    @field:SerializedName("average_duration_previous")
    val averageDurationPrevious: Int?
)
