package app.report.data

import N8.b_2

/**
 * Same keys as AsNeededPdfData, but every field is non-null and must be supplied.
 */
data class AsNeededPdfDataNonNull(
    @field:b_2("last_datetime")
    val lastDateTime: Long,

    @field:b_2("count")
    val count: Int,

    @field:b_2("count_previous")
    val countPrevious: Int,

    @field:b_2("count_emergency")
    val countEmergency: Int,

    @field:b_2("count_emergency_previous")
    val countEmergencyPrevious: Int,

    @field:b_2("top_meds")
    val topMeds: String
)
