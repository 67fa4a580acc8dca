/*
 * Mirrors AsNeededPdfData with the same JSON keys but non-null types, so code reading it needs no
 * null checks on any figure.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

data class AsNeededPdfDataNonNull(
    @field:SerializedName("last_datetime")
    val lastDateTime: Long,

    @field:SerializedName("count")
    val count: Int,

    @field:SerializedName("count_previous")
    val countPrevious: Int,

    @field:SerializedName("count_emergency")
    val countEmergency: Int,

    @field:SerializedName("count_emergency_previous")
    val countEmergencyPrevious: Int,

    @field:SerializedName("top_meds")
    val topMeds: String
)
