package com.misano.epsy.core.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * EpsyTypography contains properties representing all the possible [TextStyle] in the given theme.
 */
@Immutable
data class EpsyTypography(
    val T1: TextStyle,
    val T2: TextStyle,
    val T3: TextStyle,
    val S1: TextStyle,
    val S2: TextStyle,
    val B1: TextStyle,
    val B2: TextStyle,
    val Footnote: TextStyle,
    val C1: TextStyle,
    val C2: TextStyle,
)
