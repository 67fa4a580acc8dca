/*
 * Adapts a ScrollState into a Modifier transform that appends vertical scrolling to any modifier
 * it receives; every result shares the one held state and scroll position.
 */
package com.misano.feature.logging.seizure

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

internal class VerticalScrollModifier(private val verticalScrollerState: ScrollState) :
    (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.verticalScroll(verticalScrollerState)
    }
}
