package app.report.data

import json.JsonKey

/**
 * All fields are nullable, so any metric can be absent. Nothing here ties count to countDay plus
 * countNight. Most fields pair with a "_previous" key, and type, trigger and awareness values are
 * single Strings, not lists.
 */
data class SeizurePdfData(
    @JsonKey("count") val count: Int?,
    @JsonKey("count_previous") val countPrevious: Int?,
    @JsonKey("count_day") val countDay: Int?,
    @JsonKey("count_day_previous") val countDayPrevious: Int?,
    @JsonKey("count_night") val countNight: Int?,
    @JsonKey("count_night_previous") val countNightPrevious: Int?,
    @JsonKey("average_duration") val averageDuration: Int?,
    @JsonKey("average_duration_previous") val averageDurationPrevious: Int?,
    @JsonKey("most_common_type") val mostCommonType: String?,
    @JsonKey("last_datetime") val lastDateTime: Long?,
    @JsonKey("last_duration") val lastDuration: Int?,
    @JsonKey("last_duration_previous") val lastDurationPrevious: Int?,
    @JsonKey("last_type") val lastType: String?,
    @JsonKey("last_awareness") val lastAwareness: String?,
    @JsonKey("top_awareness") val topAwareness: String?,
    @JsonKey("last_intensity") val lastIntensity: String?,
    @JsonKey("top_intensity") val topIntensity: String?,
    @JsonKey("last_triggers") val lastTriggers: String?,
    @JsonKey("new_triggers") val newTriggers: String?,
    @JsonKey("last_notes") val lastNotes: String?
)
