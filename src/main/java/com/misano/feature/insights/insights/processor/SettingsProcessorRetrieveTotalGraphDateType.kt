/*
 * Returns the saved totals-chart date range for the given insight type, suspending until the
 * observed flow emits once and then ending collection.
 */
package com.misano.feature.insights.insights.processor

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType
import kotlinx.coroutines.flow.first

suspend fun SettingsProcessor.retrieveTotalGraphDateType(insightType: InsightType): DateRange {
    return totalGraphDateSource.observeDefaultTotalsChart(insightType).first()
}
