package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

/**
 * Shows an expanding section: it fades in while growing to its height, over 500 ms (the same
 * fade and size change as the design system's other fade transitions).
 */
val sectionEnterTransition: EnterTransition = fadeIn() + expandVertically(tween(durationMillis = 500))

/** Hides a collapsing section: it fades out while shrinking away, over 500 ms. */
val sectionExitTransition: ExitTransition = fadeOut() + shrinkVertically(tween(durationMillis = 500))
