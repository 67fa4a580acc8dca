/*
 * Declares the full set of named Compose colors that any palette must supply, grouped into
 * primary, categorical secondary, neutral and feedback entries. EpsyTheme.colors returns an
 * instance of it from LocalExtendedColors, so composables read colors by name instead of
 * hard-coding values.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

interface EpsyColorScheme {
    // Primary Palette
    val primaryEpsyPink: Color
    val primaryEpsyPink20: Color
    val primaryEpsyPink5: Color
    val primaryEpsyPurple: Color
    /**
     * Purple carries pressed and dark variants rather than the 20 and 5 suffixed ones used by pink
     * and every secondary hue.
     */
    val primaryEpsyPurplePressed: Color
    val primaryEpsyPurpleDark: Color

    // Secondary / Utility (Categorical) Palette
    val secondaryMarine: Color
    val secondaryMarine20: Color
    val secondaryMarine5: Color
    val secondarySky: Color
    val secondarySky20: Color
    val secondarySky5: Color
    val secondaryTeal: Color
    val secondaryTeal20: Color
    val secondaryTeal5: Color
    val secondaryEmerald: Color
    val secondaryEmerald20: Color
    val secondaryEmerald5: Color
    val secondaryIndigo: Color
    val secondaryIndigo20: Color
    val secondaryIndigo5: Color
    val secondaryViolet: Color
    val secondaryViolet20: Color
    val secondaryViolet5: Color
    val secondaryBlue: Color
    val secondaryBlue20: Color
    val secondaryBlue5: Color
    val secondaryOrange: Color
    val secondaryOrange20: Color
    val secondaryOrange5: Color
    val secondaryYellow: Color
    val secondaryYellow20: Color
    val secondaryYellow5: Color

    // Neutral Palette
    val neutralWhite: Color
    val neutralGrey30: Color
    val neutralGrey20: Color
    val neutralGrey45: Color
    val neutralGrey10: Color
    val neutralGrey40: Color
    val neutralGrey70: Color
    val neutralGrey60: Color
    val neutralGrey50: Color
    val metallicThick: Color

    // Feedback Palette
    val feedbackSuccessGreen: Color
    val feedbackErrorRed: Color
}
