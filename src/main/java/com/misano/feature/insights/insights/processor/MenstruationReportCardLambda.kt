/*
 * Builds the report card for a menstruation period, which may be null. It passes the period and
 * the thirty-day seizure event ranges unchanged to the processor's average report card processor.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.HealthReportCardState
import health.events.MenstruationPeriod

internal class MenstruationReportCardLambda(
    private val processor: HealthDataProcessor
) {

    suspend operator fun invoke(
        period: MenstruationPeriod?,
        lastThirtyDaysEvents: DataRanges<SeizureEvent>
    ): HealthReportCardState = processor.reportCardAverageProcessor.invoke(period, lastThirtyDaysEvents)
}
