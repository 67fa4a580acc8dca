/*
 * Flat-map step that, given an active user id, forwards that user's planned medications for today
 * to the collector.
 */
package com.misano.feature.home.core

import com.misano.core.ext.TimeFormatter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Switches to today's planned medications of the given user. */
class TodayMedicationsFlatMapLambda(
    private val sources: HomeMedicationSources,
) : suspend (FlowCollector<Any?>, String) -> Unit {
    /**
     * The day is read on each call, so a later call can observe a different day.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, activeUserId: String) {
        collector.emitAll(
            sources.plannedMedications.observePlannedMedicationsForDay(TimeFormatter.today(), activeUserId)
        )
    }
}
