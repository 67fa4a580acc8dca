/*
 * Emits the single InsightsLoading marker into a HomeMarker flow collector.
 */
package com.misano.feature.home.core

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<HomeMarker>.emitInsightsLoading() {
    emit(InsightsLoading)
}
