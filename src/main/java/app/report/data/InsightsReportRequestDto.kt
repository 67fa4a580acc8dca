package app.report.data

import com.google.gson.annotations.SerializedName

/**
 * Every section is non-null, so a request cannot be built until each section has a value. Each
 * section serializes as a nested object under its own key. The three datetimes are plain Long
 * values with no unit attached.
 */
data class InsightsReportRequestDto(
    // patient section
    @SerializedName("patient_name") val patientName: String,

    // report date section
    @SerializedName("report_start_datetime") val reportStartDateTime: Long,
    @SerializedName("report_end_datetime") val reportEndDateTime: Long,
    @SerializedName("report_generated_datetime") val reportGeneratedDateTime: Long,

    // seizure section
    @SerializedName("seizure") val seizure: SeizurePdfDataNonNull,

    // aura section
    @SerializedName("aura") val aura: AuraPdfData2,

    // medication section
    @SerializedName("medication") val medication: MedicationPdfData2,

    // journal section
    @SerializedName("journal") val journal: JournalPdfDataNonNull,

    // side effect section
    @SerializedName("side_effect") val sideEffect: SideEffectPdfDataNonNull,

    // as needed section
    @SerializedName("as_needed") val asNeeded: AsNeededPdfDataNonNull,

    // device section
    @SerializedName("device_swipe") val deviceSwipe: DeviceSwipePdfData2,

    // health data section
    @SerializedName("health_data") val healthData: HealthDataPdfDataNonNull
)
