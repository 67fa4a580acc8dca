/*
 * Holds the background, text and border colors of a single-select chip.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.ui.graphics.Color

data class SingleSelectChipColors(
    val backgroundColor: Color,
    val textColor: Color,
    val borderColor: Color
)
