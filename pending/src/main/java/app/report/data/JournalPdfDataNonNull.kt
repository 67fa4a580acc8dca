package app.report.data

import json.JsonKey

/**
 * Same keys as JournalPdfData, but no field may be null. Callers must supply values for empty
 * journals.
 */
data class JournalPdfDataNonNull(
    @JsonKey("last_datetime") val lastDateTime: Long,
    @JsonKey("count") val count: Int,
    @JsonKey("last_mood") val lastMood: String,
    @JsonKey("top_mood") val topMood: String,
    @JsonKey("per_day") val perDay: Int,
    @JsonKey("per_day_previous") val perDayPrevious: Int,
    @JsonKey("top_reasons") val topReasons: String
)
