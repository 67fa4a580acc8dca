/*
 * Wraps another collector; a value that is not a Boolean, null included, fails the cast before
 * anything is forwarded.
 */
package com.misano.feature.home.ui

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the false values.
class FilteringCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!(value as Boolean)) {
            downstream.emit(value)
        }
    }
}
