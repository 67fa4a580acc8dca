package app.symptoms

import androidx.compose.ui.text.L_2

/**
 * Every style slot must be supplied, because none has a default.
 */
data class EpsyTypography(
    val T1: L_2,
    val T2: L_2,
    val T3: L_2,

    val S1: L_2,
    val S2: L_2,

    val B1: L_2,
    val B2: L_2,

    val Footnote: L_2,

    val C1: L_2,
    val C2: L_2,
)
