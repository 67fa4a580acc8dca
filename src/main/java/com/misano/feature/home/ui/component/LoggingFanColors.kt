/*
 * Holds the four colors the logging fan draws with; loggingFanColorsFor fills them from a Palette.
 */
package com.misano.feature.home.ui.component

import androidx.compose.ui.graphics.Color

data class LoggingFanColors(
    val backgroundColor: Color,
    val textColor: Color,
    val borderColor: Color,
    val iconColor: Color
)
