/*
 * Moves the totals graph of one insight type one step in the given direction. It calls changeTime
 * on the processor that owns that type's graph, reached through a member whose name differs
 * between types. The insightType is used to pick the processor and is also passed on unchanged.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor

internal suspend fun InsightsViewModel.handleTotalGraphDateClicked(insightType: InsightType, direction: TotalsGraphProcessor.Direction) {
    when (insightType) {
        InsightType.Seizure -> seizureProcessor.totalsProcessor.changeTime(insightType, direction)
        InsightType.Aura -> auraProcessor.subprocessor.changeTime(insightType, direction)
        InsightType.Medication -> medicationProcessor.eventFormatter.changeTime(insightType, direction)
        InsightType.SideEffect -> sideEffectProcessor.subprocessor.changeTime(insightType, direction)
        InsightType.Journal -> journalProcessor.eventFormatter.changeTime(insightType, direction)
        InsightType.AsNeededMeds -> asNeededMedsProcessor.subprocessor.changeTime(insightType, direction)
        InsightType.DeviceSwipe -> deviceSwipeProcessor.subprocessor.changeTime(insightType, direction)
        InsightType.HealthData -> healthDataProcessor.summaryProcessor.changeTime(insightType, direction)
    }
}
