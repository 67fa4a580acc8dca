/*
 * Emits a given day count map to the collector unchanged, as one value.
 */
package com.misano.feature.insights.insights.core

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Map<ZonedDateTime, Int>>.emitValuedDayCounts(days: Map<ZonedDateTime, Int>) {
    emit(days)
}
