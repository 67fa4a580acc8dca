/*
 * Holds the insight data for one period as Gson reads it from JSON, using the snake_case key in
 * each @SerializedName and the property name elsewhere.
 */
package com.misano.epsy.model.insights

import com.google.gson.annotations.SerializedName

data class BasicInsights(
    @SerializedName("logged_medication_events")
    val loggedMedicationEvents: List<Int>,
    @SerializedName("medication_missed")
    val medicationMissed: List<Int>,
    val dates: List<String>,
    val seizures: List<Int>,
    @SerializedName("seizure_trends")
    val seizureTrends: SeizureTrends,
    @SerializedName("hcp_report_available")
    val hcpReportAvailable: Boolean
)
