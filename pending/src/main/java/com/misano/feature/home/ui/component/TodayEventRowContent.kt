package com.misano.feature.home.ui.component

import com.misano.feature.home.core.TodayEvent
import lists.ItemList

/** Lazy-row content adding one item per (event, index) pair. */
class TodayEventRowContent(
    val events: ItemList,
    val itemWidth: Float,
    val enabled: Boolean,
    val onEventClick: (TodayEvent) -> Unit,
) : (androidx.compose.foundation.lazy.o_2) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.o_2) {
        @Suppress("UNCHECKED_CAST")
        for (pair in events as Iterable<Pair<*, *>>) {
            val event = pair.component1() as TodayEvent
            // The index goes through Number.toInt(), so a Long or Double value is truncated to
            // Int.
            val index = (pair.component2() as Number).toInt()
            val item = TodayEventItem(event, index, itemWidth, enabled, onEventClick)
            androidx.compose.foundation.lazy.o_2.a(
                scope, null, null,
                androidx.compose.runtime.internal.a_2(1655889440, item, true), 3
            )
        }
    }
}
