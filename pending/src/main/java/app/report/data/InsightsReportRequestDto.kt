package app.report.data

import json.JsonKey

/**
 * Every section is non-null, so a request cannot be built until each section has a value. Each
 * section serializes as a nested object under its own key. The three datetimes are plain Long
 * values with no unit attached.
 */
data class InsightsReportRequestDto(
    // patient section
    @JsonKey("patient_name") val patientName: String,

    // report date section
    @JsonKey("report_start_datetime") val reportStartDateTime: Long,
    @JsonKey("report_end_datetime") val reportEndDateTime: Long,
    @JsonKey("report_generated_datetime") val reportGeneratedDateTime: Long,

    // seizure section
    @JsonKey("seizure") val seizure: SeizurePdfData2,

    // aura section
    @JsonKey("aura") val aura: AuraPdfData2,

    // medication section
    @JsonKey("medication") val medication: MedicationPdfData2,

    // journal section
    @JsonKey("journal") val journal: JournalPdfDataNonNull,

    // side effect section
    @JsonKey("side_effect") val sideEffect: SideEffectPdfDataNonNull,

    // as needed section
    @JsonKey("as_needed") val asNeeded: AsNeededPdfDataNonNull,

    // device section
    @JsonKey("device_swipe") val deviceSwipe: DeviceSwipePdfData2,

    // health data section
    @JsonKey("health_data") val healthData: HealthDataPdfDataNonNull
)
