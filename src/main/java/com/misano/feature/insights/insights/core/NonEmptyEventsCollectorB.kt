/*
 * Forwards true for each non-empty list and false for an empty one to the wrapped collector.
 */
package com.misano.feature.insights.insights.core

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyEventsCollectorB(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        upstream.emit(value.isNotEmpty())
    }
}
