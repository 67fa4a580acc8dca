package com.misano.feature.home.ui.component

import com.misano.feature.home.core.TodayEvent
import handlers.ClickHandler

/** Lazy-list item showing one today event and forwarding its click. */
class TodayEventItem(
    val event: TodayEvent,
    val index: Int,
    val itemWidth: Float,
    val enabled: Boolean,
    val onEventClick: (TodayEvent) -> Unit,
) : Function3<androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.k_2, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.c_2,
        composer: androidx.compose.runtime.k_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
            composer.L()
        } else {
            val impl = composer as androidx.compose.runtime.p_2
            // The click handler is rebuilt only when onEventClick or event is reported changed, or
            // on first use. Otherwise the card receives the same handler instance across
            // recompositions.
            impl.S(1406069696)
            val onClick = onEventClick
            val clickChanged = impl.f(onClick)
            val currentEvent = event
            val anyChanged = clickChanged or impl.f(currentEvent)
            var remembered = impl.H()
            if (anyChanged || remembered === androidx.compose.runtime.j_2.a) {
                remembered = ClickHandler(20, onClick, currentEvent)
                impl.c0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = remembered as () -> Unit
            impl.p(false)
            // enabled, index and itemWidth are not used here and are passed to the card unchanged.
            TodayEventCards.TodayEventCard(event, index, itemWidth, enabled, onItemClick, impl, 0)
        }
    }
}
