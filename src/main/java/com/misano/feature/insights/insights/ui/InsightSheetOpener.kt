/*
 * Casts both arguments first, so a wrong type fails before any callback runs, then calls onOpen
 * before onSelect.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

class InsightSheetOpener(
    private val onOpen: (Any?) -> Any?,
    private val onSelect: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) {
        val insightType = p1 as InsightType
        val id = p2 as String
        onOpen.invoke(InsightsSeizureEvent)
        onSelect.invoke(insightType, id)
    }
}
