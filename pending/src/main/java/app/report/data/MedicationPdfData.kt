package app.report.data

import json.JsonKey

/**
 * Each count has a separate "_previous" key for comparison. Either value may be null
 * independently.
 */
data class MedicationPdfData(
    @JsonKey("emergency_medication_count") val emergencyMedicationCount: Int?,
    @JsonKey("emergency_medication_count_previous") val emergencyMedicationCountPrevious: Int?,
    @JsonKey("missed_count") val missedCount: Int?,
    @JsonKey("missed_count_previous") val missedCountPrevious: Int?
)
