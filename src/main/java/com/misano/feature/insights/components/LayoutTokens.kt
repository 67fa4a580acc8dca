package com.misano.feature.insights.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the insights sheets, on a 4 dp grid: spaceN is N times 4 dp.
 */
object LayoutTokens {
    val space3: Dp = 12.dp
    val space10: Dp = 40.dp
}
