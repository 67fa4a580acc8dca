package app.report.data

/**
 * Same fields and annotation names as SideEffectPdfData, but non-null, so every value must be
 * supplied.
 */
data class SideEffectPdfDataNonNull(
    @field:N8.b_2("last_datetime")
    val lastDateTime: Long,
    @field:N8.b_2("count")
    val count: Int,
    @field:N8.b_2("count_previous")
    val countPrevious: Int,
    @field:N8.b_2("top_seizure_effects")
    val topSeizureEffects: String,
    @field:N8.b_2("top_medication_effects")
    val topMedicationEffects: String,
    @field:N8.b_2("top_not_sure_effects")
    val topNotSureEffects: String,
    @field:N8.b_2("new_effects")
    val newEffects: String
)
