/*
 * Exposes a flow of the default totals-chart DateRange for each InsightType, read from the
 * insights DataStore. The string preference is read through PreferencesMappingFlow, and
 * DateRangeMapper converts each value before the collector sees it, so unknown strings arrive as
 * Week.
 */
package com.misano.feature.insights.insights.core

import androidx.datastore.preferences.core.stringPreferencesKey
import com.misano.core.preferences.InsightsPreferences
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.core.preferences.PreferencesMappingFlow
import com.misano.core.preferences.insightsDataStore
import com.misano.feature.insights.InsightType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalsChartPreferences(val preferenceStore: InsightsPreferences) {
    fun observeDefaultTotalsChart(insightType: InsightType): Flow<DateRange> {
        // Each insight type gets its own key, "default_totals_chart_" followed by the enum name,
        // so each type keeps a separate choice.
        val key = stringPreferencesKey("default_totals_chart_${insightType.name}")
        val data = preferenceStore.context.insightsDataStore.data
        val valueFlow = PreferencesMappingFlow(data, key, 7)
        // Each stored name is mapped to its DateRange on the way to the collector.
        return object : Flow<DateRange> {
            override suspend fun collect(collector: FlowCollector<DateRange>) =
                valueFlow.collect(DateRangeMapper(collector) as FlowCollector<Any?>) as Unit
        }
    }
}
