/*
 * Maps a seizure summary to snake_case JSON keys through Gson's SerializedName. Counts and
 * durations come in pairs with a _previous twin, so the report period can be set against the
 * previous period.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, unlike SeizurePdfDataNonNull, which the insights request embeds, so
 * any value here can be null. lastDateTime is a Long, like the report datetimes, while counts and
 * durations are Int.
 */
data class SeizurePdfData(
    @SerializedName("count") val count: Int?,
    @SerializedName("count_previous") val countPrevious: Int?,
    @SerializedName("count_day") val countDay: Int?,
    @SerializedName("count_day_previous") val countDayPrevious: Int?,
    @SerializedName("count_night") val countNight: Int?,
    @SerializedName("count_night_previous") val countNightPrevious: Int?,
    @SerializedName("average_duration") val averageDuration: Int?,
    @SerializedName("average_duration_previous") val averageDurationPrevious: Int?,
    @SerializedName("most_common_type") val mostCommonType: String?,
    @SerializedName("last_datetime") val lastDateTime: Long?,
    @SerializedName("last_duration") val lastDuration: Int?,
    @SerializedName("last_duration_previous") val lastDurationPrevious: Int?,
    @SerializedName("last_type") val lastType: String?,
    @SerializedName("last_awareness") val lastAwareness: String?,
    @SerializedName("top_awareness") val topAwareness: String?,
    @SerializedName("last_intensity") val lastIntensity: String?,
    @SerializedName("top_intensity") val topIntensity: String?,
    @SerializedName("last_triggers") val lastTriggers: String?,
    @SerializedName("new_triggers") val newTriggers: String?,
    @SerializedName("last_notes") val lastNotes: String?
)
