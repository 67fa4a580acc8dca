package app.report.data

import json.JsonKey

/**
 * Every field is nullable. It uses the same JSON keys as JournalPdfDataNonNull, so key changes
 * must be made in both.
 */
data class JournalPdfData(
    @JsonKey("last_datetime") val lastDateTime: Long?,
    @JsonKey("count") val count: Int?,
    @JsonKey("last_mood") val lastMood: String?,
    @JsonKey("top_mood") val topMood: String?,
    @JsonKey("per_day") val perDay: Int?,
    @JsonKey("per_day_previous") val perDayPrevious: Int?,
    @JsonKey("top_reasons") val topReasons: String?
)
