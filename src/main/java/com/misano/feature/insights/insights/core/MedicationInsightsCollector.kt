/*
 * For each emitted pair of medications and medication events, sends the repository's
 * missed-per-day result for the fixed start-to-end window downstream.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

class MedicationInsightsCollector(
    val downstream: FlowCollector<Any>,
    val calculatorHolder: EventsForUseCase,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime
) : FlowCollector<Any> {
    /**
     * The pair's first element must be the medication list and the second the event list, because
     * the casts depend on that order.
     */
    override suspend fun emit(value: Any) {
        (value as Pair<*, *>).let { pair ->
            calculatorHolder.repository.countMissedPerDay(
                from = startTime,
                to = endTime,
                medications = pair.first as List<Medication>,
                events = pair.second as List<MedicationEvent>
            ).let { missedPerDay ->
                downstream.emit(missedPerDay)
            }
        }
    }
}
