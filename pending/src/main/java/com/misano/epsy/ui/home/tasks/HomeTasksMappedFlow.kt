/*
 * Adapts an untyped upstream flow into a flow of task lists: each collect() wraps the downstream
 * collector in HomeTasksMappedCollector and collects upstream into it.
 */
package com.misano.epsy.ui.home.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeTasksMappedFlow(private val upstream: Flow<Any?>) :
    Flow<List<HomeTask>> {

    override suspend fun collect(collector: FlowCollector<List<HomeTask>>) {
        upstream.collect(HomeTasksMappedCollector(collector))
    }
}
