/*
 * Holds the as-needed figures for a PDF report as a Gson-mapped record, pairing current and
 * emergency counts with previous counts; every field is nullable, so any value may be absent.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

data class AsNeededPdfData(
    @field:SerializedName("last_datetime")
    val lastDateTime: Long?,

    @field:SerializedName("count")
    val count: Int?,

    @field:SerializedName("count_previous")
    val countPrevious: Int?,

    @field:SerializedName("count_emergency")
    val countEmergency: Int?,

    @field:SerializedName("count_emergency_previous")
    val countEmergencyPrevious: Int?,

    @field:SerializedName("top_meds")
    val topMeds: String?
)
