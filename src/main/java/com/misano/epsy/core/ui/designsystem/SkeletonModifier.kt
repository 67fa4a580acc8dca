package com.misano.epsy.core.ui.designsystem

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

/**
 * While [visible], covers the content with a solid block of [color], so only its shape shows as a
 * loading placeholder; otherwise the content draws as it is.
 */
fun Modifier.skeleton(color: Color, visible: Boolean): Modifier =
    if (visible) drawWithContent { drawRect(color) } else this
