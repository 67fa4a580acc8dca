/*
 * Sorts each incoming task list with a HomeTaskComparator and emits the result downstream.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask
import kotlinx.coroutines.flow.FlowCollector
import sorting.SortKeySelector

/** Compiler-generated sort collector: sorts each list with a HomeTaskComparator. */
class HomeTasksSortCollector(
    val downstream: FlowCollector<Any?>,
    val outer: HomeTasksController,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // sortedWith returns a new stable-sorted list, so equal tasks keep their order.
        downstream.emit((value as List<HomeTask>).sortedWith(HomeTaskComparator(SortKeySelector(7))))
    }
}
