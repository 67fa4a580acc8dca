package com.misano.feature.insights.insights.ui

import actions.Action1
import actions.Action2
import com.misano.feature.insights.InsightType

class InsightSheetOpener(
    private val onOpen: Action1,
    private val onSelect: Action2
) : Action2 {
    /**
     * Both casts run first, so a wrong argument throws before either callback fires. The open
     * event is always sent before the selection.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val insightType = p1 as InsightType
        val id = p2 as String
        onOpen.invoke(InsightsSeizureEvent)
        onSelect.invoke(insightType, id)
    }
}
