/*
 * Describes the seizure summary fed into the report PDF as Gson-mapped fields that pair current
 * figures with previous ones, such as count and count_previous.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

data class SeizurePdfDataNonNull(
    @field:SerializedName("count")
    val count: Int,
    @field:SerializedName("count_previous")
    val countPrevious: Int,
    @field:SerializedName("count_day")
    val countDay: Int,
    @field:SerializedName("count_day_previous")
    val countDayPrevious: Int,
    @field:SerializedName("count_night")
    val countNight: Int,
    @field:SerializedName("count_night_previous")
    val countNightPrevious: Int,
    @field:SerializedName("average_duration")
    val averageDuration: Int,
    @field:SerializedName("average_duration_previous")
    val averageDurationPrevious: Int,
    @field:SerializedName("most_common_type")
    val mostCommonType: String,
    @field:SerializedName("last_datetime")
    val lastDateTime: Long,
    @field:SerializedName("last_duration")
    val lastDuration: Int,
    @field:SerializedName("last_duration_previous")
    val lastDurationPrevious: Int,
    @field:SerializedName("last_type")
    val lastType: String,
    @field:SerializedName("last_awareness")
    val lastAwareness: String,
    @field:SerializedName("top_awareness")
    val topAwareness: String,
    @field:SerializedName("last_intensity")
    val lastIntensity: String,
    @field:SerializedName("top_intensity")
    val topIntensity: String,
    @field:SerializedName("last_triggers")
    val lastTriggers: String,
    @field:SerializedName("new_triggers")
    val newTriggers: String,
    @field:SerializedName("last_notes")
    val lastNotes: String
)
