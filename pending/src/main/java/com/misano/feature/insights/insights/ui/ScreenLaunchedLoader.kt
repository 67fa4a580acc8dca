package com.misano.feature.insights.insights.ui

import com.misano.feature.home.hometasks.core.TransformingFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Follows the restricted main state and starts collecting the insights once that flow completes.
 */
internal suspend fun InsightsViewModel.collectOnScreenLaunched() {
    // Insights collection starts only after this flow completes; while it keeps emitting, insights
    // are not collected.
    TransformingFlow(restrictedMainViewModel.state, 2)
        .distinctUntilChanged()
        .onStart { }
        .onCompletion { collectInsights() }
        .collect()
}
