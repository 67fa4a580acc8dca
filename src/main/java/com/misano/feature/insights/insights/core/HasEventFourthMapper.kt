/*
 * Forwards true downstream for each non-empty list received and false for an empty one.
 */
package com.misano.feature.insights.insights.core

import kotlinx.coroutines.flow.FlowCollector

class HasEventFourthMapper(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        downstream.emit(!value.isEmpty())
    }
}
