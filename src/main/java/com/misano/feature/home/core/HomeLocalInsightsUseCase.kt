package com.misano.feature.home.core

import com.misano.feature.insights.insights.provider.LastEventReportProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * Requests the last event report from the insights provider and maps it to a [HomeSignal].
 */
class HomeLocalInsightsUseCase internal constructor(internal val insightsProvider: LastEventReportProvider) {
    suspend operator fun invoke(): Flow<HomeSignal?> {
        // The provider is called once per invoke, before anything collects.
        val reports = insightsProvider()
        val signals = object : Flow<HomeSignal?> {
            override suspend fun collect(collector: FlowCollector<HomeSignal?>) {
                reports.collect(HomeLocalInsightsMapper(collector))
            }
        }
        // Collectors get null first. Later null reports map to NoLocalInsightData, so null only
        // means nothing has arrived yet.
        return signals.onStart { emit(null) }
    }
}
