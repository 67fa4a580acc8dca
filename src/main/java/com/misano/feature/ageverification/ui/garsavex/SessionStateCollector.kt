/*
 * Collects sessionState into a GarsavexAnalyticsCollector given the view model and 0.
 */
package com.misano.feature.ageverification.ui.garsavex

internal class SessionStateCollector(private val viewModel: GarsavexVerificationViewModel) {
    suspend operator fun invoke() {
        viewModel.sessionState.collect(GarsavexAnalyticsCollector(viewModel, 0))
    }
}
