package com.misano.feature.insights.components

/**
 * No-op action used by the preview.
 */
internal object InsightsPreviewNoOpAction : () -> Unit {
    /**
     * Returns immediately, so preview buttons can be tapped without side effects.
     */
    override fun invoke() = Unit
}
