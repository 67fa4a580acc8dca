/*
 * Groups the insight sections for one period as Gson maps them from JSON; basicInsights is read
 * from the "insights" key rather than its own name.
 */
package com.misano.epsy.model.insights

import com.google.gson.annotations.SerializedName

data class InsightData (
    @SerializedName("insights")
    val basicInsights: BasicInsights,
    val summary: Summary,
    @SerializedName("has_logged")
    val hasLogged: HasLogged,
    @SerializedName("total_seizures")
    val totalSeizures: SeizureInsights,
    @SerializedName("total_seizures_previous_period")
    val totalSeizuresPreviousPeriod: SeizureInsights,
    @SerializedName("side_effects")
    val sideEffects: SideEffectInsights,
    @SerializedName("seizure_triggers")
    val seizureTriggers: TriggersInsights,
    @SerializedName("monthly_seizures")
    val monthlySeizures: MonthlySeizures
) {
    /**
     * Not stored: it is summed again from medicationMissed on each read, so an empty list gives 0.
     */
    val missedMedsTotal: Int
        get() = basicInsights.medicationMissed.sum()
}
