/*
 * Holds a journal summary, with each property tied to a snake_case JSON key through Gson's
 * SerializedName.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any entry of the journal summary can be null.
 */
data class JournalPdfData(
    @SerializedName("last_datetime") val lastDateTime: Long?,
    @SerializedName("count") val count: Int?,
    @SerializedName("last_mood") val lastMood: String?,
    @SerializedName("top_mood") val topMood: String?,
    @SerializedName("per_day") val perDay: Int?,
    @SerializedName("per_day_previous") val perDayPrevious: Int?,
    @SerializedName("top_reasons") val topReasons: String?
)
