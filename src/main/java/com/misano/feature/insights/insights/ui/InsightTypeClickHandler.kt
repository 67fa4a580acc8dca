/*
 * Sends a click on an insight, with an optional id, to the callback for that insight type. Each
 * type except HealthData forwards the id to its own callback. HealthData ignores the id and
 * instead sends InsightsOpenEvent to the view model.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

internal class InsightTypeClickHandler(
    private val auraCallback: (String?) -> Unit,
    private val seizureCallback: (String?) -> Unit,
    private val medicationCallback: (String?) -> Unit,
    private val sideEffectCallback: (String?) -> Unit,
    private val journalCallback: (String?) -> Unit,
    private val asNeededMedsCallback: (String?) -> Unit,
    private val deviceSwipeCallback: (String?) -> Unit,
    private val journalViewModel: InsightsViewModel,
) : (InsightType, String?) -> Unit {
    override fun invoke(insightType: InsightType, id: String?) {
        when (insightType) {
            InsightType.Aura -> auraCallback(id)
            InsightType.Seizure -> seizureCallback(id)
            InsightType.Medication -> medicationCallback(id)
            InsightType.SideEffect -> sideEffectCallback(id)
            InsightType.Journal -> journalCallback(id)
            InsightType.AsNeededMeds -> asNeededMedsCallback(id)
            InsightType.DeviceSwipe -> deviceSwipeCallback(id)
            // The id is dropped here, so HealthData clicks cannot target a single entry.
            InsightType.HealthData -> journalViewModel.onViewAction(InsightsOpenEvent)
        }
    }
}
