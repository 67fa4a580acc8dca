package com.misano.feature.insights.insights.core

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.impl.workers.b_2
import com.misano.core.preferences.InsightsPreferences
import com.misano.core.preferences.PreferencesMappingFlow
import com.misano.core.preferences.insightsDataStore
import com.misano.feature.insights.InsightType

class TotalsChartPreferences(val preferenceStore: InsightsPreferences) {
    fun observeDefaultTotalsChart(insightType: InsightType): b_2 {
        // Each InsightType gets its own key, so renaming an enum constant changes the key and
        // leaves earlier stored choices unread.
        val key = stringPreferencesKey("default_totals_chart_${insightType.name}")
        val data = preferenceStore.context.insightsDataStore.data
        return b_2(PreferencesMappingFlow(data, key, 7), 6)
    }
}
