/*
 * Adds one lazy-list item per (event, index) pair, in list order, each drawn by a TodayEventItem
 * sharing width, enabled flag and callback.
 */
package com.misano.feature.home.ui.component

import androidx.compose.foundation.lazy.LazyListScope
import com.misano.feature.home.core.TodayEvent
import kotlinx.collections.immutable.ImmutableList

/** Lazy-row content adding one item per (event, index) pair. */
class TodayEventRowContent(
    val events: ImmutableList<Pair<TodayEvent, Int>>,
    val itemWidth: Float,
    val enabled: Boolean,
    val onEventClick: (TodayEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        for (pair in events) {
            val event = pair.component1()
            // The second component is read through Number, so any boxed numeric value becomes an
            // Int.
            val index = (pair.component2() as Number).toInt()
            val item = TodayEventItem(event, index, itemWidth, enabled, onEventClick)
            // Each slot calls the item built before it, passing its LazyItemScope.
            scope.item { item(this) }
        }
    }
}
