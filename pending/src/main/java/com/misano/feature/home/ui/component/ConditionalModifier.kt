package com.misano.feature.home.ui.component

import androidx.compose.ui.q_2
import modifiers.ClickModifiers

/** Makes the receiver clickable; both variants apply the same modifier. */
class ConditionalModifier(
    val onClick: () -> Unit,
    val variant: Int,
) : (q_2) -> q_2 {

    /**
     * Both branches pass null and onClick, so variant never changes the result.
     */
    override fun invoke(modifier: q_2): q_2 {
        return when (variant) {
            0 -> ClickModifiers.clickable(modifier, null, onClick)
            else -> ClickModifiers.clickable(modifier, null, onClick)
        }
    }
}
