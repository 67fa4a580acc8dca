/*
 * Calls content with the target state under an AnimatedContentScope receiver and adds no layout or
 * animation.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

@Composable
internal fun <S> AnimatedContentScope.AnimatedContentBody(
    content: @Composable (S) -> Unit,
    targetState: S,
) {
    content(targetState)
}
