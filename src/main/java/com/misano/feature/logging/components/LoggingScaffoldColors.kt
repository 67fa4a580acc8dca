/*
 * Bundles main, border and text colors into one comparable, copyable value.
 */
package com.misano.feature.logging.components

import androidx.compose.ui.graphics.Color

data class LoggingScaffoldColors(
    val mainColor: Color,
    val borderColor: Color,
    val textColor: Color
)
