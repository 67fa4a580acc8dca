package com.misano.feature.home.hometasks.core

import com.misano.epsy.R
import kotlinx.collections.immutable.toImmutableList

import com.misano.library.datasource.hometasks.models.HomeTask
import kotlinx.coroutines.flow.FlowCollector

/** Display mapping collector: done vs todo rendering. */
class HomeTasksItemMapCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val out = ArrayList<HomeTaskWrapper>(
            (value as List<HomeTask>).mapIndexed { index, task ->
                val last = index + 1 == value.size
                // Done tasks get their done texts plus fixed resources; last is true only for the
                // final element, e.g. index 2 of 3.
                if (task.isDone) {
                    HomeTaskWrapper(
                        task,
                        task.doneTitle,
                        task.doneBody,
                        R.string.home_page_task_done_ctaText,
                        R.drawable.ic_home_task_done,
                        true,
                        last,
                    )
                } else {
                    HomeTaskWrapper(
                        task,
                        task.title,
                        task.body,
                        task.ctaText,
                        task.icon,
                        false,
                        false,
                    )
                }
            },
        )
        // An empty input emits an empty list.
        downstream.emit(out.toImmutableList())
    }
}
