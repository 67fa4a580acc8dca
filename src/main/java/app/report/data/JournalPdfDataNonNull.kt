/*
 * Holds the journal summary under the same JSON keys as JournalPdfData, with non-null types.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * InsightsReportRequestDto embeds this non-null form as its journal section.
 */
data class JournalPdfDataNonNull(
    @SerializedName("last_datetime") val lastDateTime: Long,
    @SerializedName("count") val count: Int,
    @SerializedName("last_mood") val lastMood: String,
    @SerializedName("top_mood") val topMood: String,
    @SerializedName("per_day") val perDay: Int,
    @SerializedName("per_day_previous") val perDayPrevious: Int,
    @SerializedName("top_reasons") val topReasons: String
)
