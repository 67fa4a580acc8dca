/*
 * Holds the side-effect report figures with non-null types and the same JSON keys as
 * SideEffectPdfData.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection without running this constructor, so a missing key can
 * still leave a String null.
 */
data class SideEffectPdfDataNonNull(
    @field:SerializedName("last_datetime")
    val lastDateTime: Long,
    @field:SerializedName("count")
    val count: Int,
    @field:SerializedName("count_previous")
    val countPrevious: Int,
    @field:SerializedName("top_seizure_effects")
    val topSeizureEffects: String,
    @field:SerializedName("top_medication_effects")
    val topMedicationEffects: String,
    @field:SerializedName("top_not_sure_effects")
    val topNotSureEffects: String,
    @field:SerializedName("new_effects")
    val newEffects: String
)
