/*
 * Turns an untyped one-argument callback into event dispatch. The kind value is fixed at
 * construction and chooses which event class wraps each incoming value before it is passed to
 * delegate.
 */
package com.misano.feature.insights.insights.ui

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.core.SeizureDetailCardType
import app.verification.DayNightDomain

class InsightEventAdapter(
    private val delegate: (Any?) -> Any?,
    // Selects which event wraps the received value
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The cast to the chosen type throws if p1 is null or of another type. Any kind outside 0 to
     * 4, such as 7 or -1, falls through to SeizureDetailsTypeChanged, and delegate's result is
     * discarded.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> delegate.invoke(SideEffectByCauseChanged(p1 as SideEffectCauseEnum))
            1 -> delegate.invoke(HealthDataTypeChanged(p1 as HealthDataType))
            2 -> delegate.invoke(MenstruationByCycleChanged(p1 as MenstruationLinesCardType))
            3 -> delegate.invoke(SubheadingClick(p1 as InsightType))
            4 -> delegate.invoke(DayNightTimeChanged(p1 as DayNightDomain))
            else -> delegate.invoke(SeizureDetailsTypeChanged(p1 as SeizureDetailCardType))
        }
    }
}
