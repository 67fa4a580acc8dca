/*
 * Emits one map built by mapEachDay over from to to with zero, cast to day counts.
 */
package com.misano.feature.insights.insights.core

import com.misano.core.ext.mapEachDay
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<ZonedDateTime, Int>>.emitMedicationDayCounts(
    from: ZonedDateTime,
    to: ZonedDateTime
) = emit(mapEachDay(from, to, 0) as Map<ZonedDateTime, Int>)
