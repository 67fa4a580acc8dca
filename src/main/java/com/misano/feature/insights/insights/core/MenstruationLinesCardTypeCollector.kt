/*
 * Converts each string to a MenstruationLinesCardType by exact, case-sensitive enum name and
 * forwards it downstream. When valueOf throws, Seizure is used.
 */
package com.misano.feature.insights.insights.core

import kotlinx.coroutines.flow.FlowCollector

class MenstruationLinesCardTypeCollector(private val downstream: FlowCollector<MenstruationLinesCardType>): FlowCollector<String>{
    override suspend fun emit(value: String) =
        downstream.emit(runCatching { MenstruationLinesCardType.valueOf(value) }.getOrNull() ?: MenstruationLinesCardType.Seizure)
}
