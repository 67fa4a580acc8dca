/*
 * Saves the default totals-chart date range per insight type, keyed by the insight type's name,
 * with the range also stored as its name.
 */
package com.misano.feature.insights.insights.processor

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType

suspend fun SettingsProcessor.updateTotalGraphDateType(
    insightType: InsightType,
    dateRange: DateRange
) {
    totalGraphDateUpdater.preferenceStore.updateDefaultTotalsChart(insightType.name, dateRange.name)
}
