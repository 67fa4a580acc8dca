package com.misano.epsy.core.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * EpsyTypography contains properties representing all the possible [TextStyle] in the given theme.
 */
@Immutable
data class EpsyTypography(
    val t1: TextStyle,
    val t2: TextStyle,
    val t3: TextStyle,
    val s1: TextStyle,
    val s2: TextStyle,
    val b1: TextStyle,
    val b2: TextStyle,
    val footnote: TextStyle,
    val c1: TextStyle,
    val c2: TextStyle,
)
