/*
 * Chains verticalScroll, driven by the held ScrollState, onto the given modifier; every kind value
 * yields the same result.
 */
package com.misano.feature.logging.recordvideo

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

class ConditionalModifier(private val interactionSource: ScrollState, private val kind: Int) : (Modifier) -> Modifier {
    override fun invoke(inputModifier: Modifier): Modifier {
        return when (kind) {
            0 -> inputModifier.verticalScroll(interactionSource)
            else -> inputModifier.verticalScroll(interactionSource)
        }
    }
}
