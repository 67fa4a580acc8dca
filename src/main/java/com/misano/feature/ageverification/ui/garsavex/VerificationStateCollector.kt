/*
 * Collects verificationState into a GarsavexAnalyticsCollector given the view model and 1,
 * suspending until cancelled.
 */
package com.misano.feature.ageverification.ui.garsavex

internal class VerificationStateCollector(private val viewModel: GarsavexVerificationViewModel) {
    suspend operator fun invoke() {
        viewModel.verificationState.collect(
            GarsavexAnalyticsCollector(
                viewModel,
                1,
            ),
        )
    }
}
