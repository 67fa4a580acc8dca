/*
 * Holds medication counts for a report period, each beside its counterpart under a matching
 * _previous JSON key.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * All four counts are nullable.
 */
data class MedicationPdfData(
    @SerializedName("emergency_medication_count") val emergencyMedicationCount: Int?,
    @SerializedName("emergency_medication_count_previous") val emergencyMedicationCountPrevious: Int?,
    @SerializedName("missed_count") val missedCount: Int?,
    @SerializedName("missed_count_previous") val missedCountPrevious: Int?
)
