package com.misano.feature.ageverification.ui.garsavex

import com.misano.feature.ageverification.core.GarsavexAnalytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tracks analytics events for the Garsavex flow.
 * Mode 0 observes session states, any other mode observes verification UI states.
 */
class GarsavexAnalyticsCollector(
    private val viewModel: GarsavexVerificationViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * The value is cast without a check. Mode 0 accepts null or a GarsavexSessionState, and any
     * other mode needs a non-null GarsavexUiState; a wrong type throws.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Null and every other session state pass silently without tracking.
                if ((value as GarsavexActions?) is OpenGarsavex) {
                    viewModel.userRepository.setGarsavexStatus(GarsavexAnalytics.GARSAVEX_REQUIRED)
                }
            }
            else -> {
                // Intro and Pending map to null and track nothing. Every emission is tracked, and
                // nothing here filters repeated states.
                val analytics = when (value as GarsavexUiState) {
                    FailedState -> GarsavexAnalytics.GARSAVEX_FAILED
                    InProgressState -> GarsavexAnalytics.GARSAVEX_IN_PROGRESS
                    CompleteState -> GarsavexAnalytics.GARSAVEX_COMPLETE
                    else -> null
                }
                analytics?.let { viewModel.userRepository.setGarsavexStatus(it) }
            }
        }

    }
}
