/*
 * Converts each last-event report into a LocalInsightData signal and passes it to the wrapped
 * collector.
 */
package com.misano.feature.home.core

import com.misano.feature.insights.insights.provider.LastEventReportState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [LastEventReportState] item, received from the insights provider, to a [HomeSignal].
 */
internal class HomeLocalInsightsMapper(val source: FlowCollector<HomeSignal?>) :
    FlowCollector<LastEventReportState?> {
    override suspend fun emit(value: LastEventReportState?) {
        // A null report becomes InsightsEmpty, so this mapper never emits null. The leading null
        // comes from the use case's onStart.
        val next: HomeSignal? = value?.run {
            // The report's direction is used as the card's icon.
            val localInsightData = state.run {
                LocalInsightData(
                    targetInsightsType = targetInsightsType,
                    lastEvent = lastEvent,
                    topHeading = topHeading,
                    dataString = dataString,
                    icon = direction,
                )
            }
            localInsightData
        } ?: InsightsEmpty
        source.emit(next)
    }
}
