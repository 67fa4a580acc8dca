package com.misano.feature.insights.components

import com.misano.feature.insights.InsightType

/**
 * No-op hero view callback used by the preview.
 */
internal object InsightsPreviewNoOpTypeCallback : (InsightType, String) -> Unit {
    /**
     * Ignores both the insight type and the value, so clicks do nothing.
     */
    override fun invoke(type: InsightType, value: String) = Unit
}
