package com.misano.feature.home.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import com.misano.feature.home.core.TodayEvent

/** Lazy-list item showing one today event and forwarding its click. */
class TodayEventItem(
    val event: TodayEvent,
    val index: Int,
    val itemWidth: Float,
    val enabled: Boolean,
    val onEventClick: (TodayEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The click handler is rebuilt only when onEventClick or event changes. Otherwise the card
        // receives the same handler instance across recompositions.
        val onClick = onEventClick
        val currentEvent = event
        val onItemClick = remember(onClick, currentEvent) { { onClick(currentEvent) } }
        // enabled, index and itemWidth are not used here and are passed to the card unchanged.
        TodayEventItem(event, index, Dp(itemWidth), enabled, onItemClick)
    }
}
