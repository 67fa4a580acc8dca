package app.symptoms

import androidx.compose.ui.text.TextStyle

/**
 * Groups ten text styles under the tiers T, S, B, Footnote and C; all of them are required and
 * none has a default.
 */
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
