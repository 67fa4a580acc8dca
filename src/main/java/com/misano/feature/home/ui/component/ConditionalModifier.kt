/*
 * Wraps a Modifier in clickable(onClick) with no click label, whatever variant holds.
 */
package com.misano.feature.home.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the receiver clickable; both variants apply the same modifier. */
class ConditionalModifier(
    val onClick: () -> Unit,
    val variant: Int,
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        // Both branches are identical, so variant 0 and any other value give the same modifier.
        return when (variant) {
            0 -> modifier.clickable(onClickLabel = null, onClick = onClick)
            else -> modifier.clickable(onClickLabel = null, onClick = onClick)
        }
    }
}
