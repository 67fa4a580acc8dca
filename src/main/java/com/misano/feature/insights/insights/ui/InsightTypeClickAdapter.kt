package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

/**
 * Adapts a type-only click to the two-argument handler, with a null id.
 */
class InsightTypeClickAdapter(
    private val classEntityClickHandler: (InsightType, String?) -> Unit,
    private val mode: Int,
) : (InsightType) -> Unit {
    override fun invoke(eventType: InsightType) {
        // Every mode forwards the click without an id.
        classEntityClickHandler(eventType, null)
    }
}
