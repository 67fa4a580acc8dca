package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor

private suspend fun InsightsViewModel.handleTotalGraphDateClicked(insightType: InsightType, direction: TotalsGraphProcessor.Direction) {
    // Each type shifts the date on its own processor, passing the type along with the direction.
    when (insightType) {
        InsightType.Seizure -> seizureProcessor.eventProcessor.shiftDate(insightType, direction)
        InsightType.Aura -> auraProcessor.subprocessor.shiftDate(insightType, direction)
        InsightType.Medication -> medicationProcessor.medicationEventFormatter.shiftDate(insightType, direction)
        InsightType.SideEffect -> sideEffectProcessor.subprocessor.shiftDate(insightType, direction)
        // Journal goes through journalProcessor, not medicationProcessor, despite the shared
        // property name.
        InsightType.Journal -> journalProcessor.medicationEventFormatter.shiftDate(insightType, direction)
        InsightType.AsNeededMeds -> asNeededMedsProcessor.subprocessor.shiftDate(insightType, direction)
        InsightType.DeviceSwipe -> deviceSwipeProcessor.subprocessor.shiftDate(insightType, direction)
        InsightType.HealthData -> healthDataProcessor.healthDataSummaryProcessor.shiftDate(insightType, direction)
    }
}
