/*
 * Sealed set of Share Insights Card variants: two cases without data, and one that carries a
 * patient name.
 */
package com.misano.epsy.core.ui.designsystem.cards

sealed interface ShareInsightsCardType {
    data object UnpopulatedInsights : ShareInsightsCardType
    data object PopulatedInsights : ShareInsightsCardType
    data class PatientInsights(val patientName: String) : ShareInsightsCardType
}
