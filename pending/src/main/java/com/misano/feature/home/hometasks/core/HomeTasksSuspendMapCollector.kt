/*
 * Emits downstream the controller's shouldShow result for each incoming list, one value per input;
 * a non-list value fails the cast.
 */
package com.misano.feature.home.hometasks.core

import kotlinx.coroutines.flow.FlowCollector

/** Compiler-generated 1:1 *suspend* mapping collector. */
class HomeTasksSuspendMapCollector(
    val downstream: FlowCollector<Any?>,
    val outer: HomeTasksController,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(outer.shouldShow(value as List<*>))
    }
}
