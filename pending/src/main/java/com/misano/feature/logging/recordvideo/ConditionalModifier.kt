package com.misano.feature.logging.recordvideo

import androidx.compose.foundation.e0_2
import androidx.compose.ui.q_2

class ConditionalModifier(private val interactionSource: e0_2, private val kind: Int) : (q_2) -> q_2 {
    override fun invoke(inputModifier: q_2): q_2 {
        // Both kinds make the same call, so kind never changes the result.
        return when (kind) {
            0 -> androidx.compose.foundation.f_2.u(inputModifier, interactionSource)
            else -> androidx.compose.foundation.f_2.u(inputModifier, interactionSource)
        }
    }
}
