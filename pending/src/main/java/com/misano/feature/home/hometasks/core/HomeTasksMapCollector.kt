/*
 * Emits downstream, for each incoming list, the result of the controller's checkDone on it, one
 * output per input.
 */
package com.misano.feature.home.hometasks.core

import kotlinx.coroutines.flow.FlowCollector

/** Compiler-generated 1:1 mapping collector. */
class HomeTasksMapCollector(
    val downstream: FlowCollector<Any?>,
    val outer: HomeTasksController,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(outer.checkDone(value as List<*>))
    }
}
