/*
 * Supplies an EpsyColorScheme in which every colour is Color.Unspecified, the Compose sentinel
 * meaning no colour has been set, so none of its tokens carries a real value. Code that tests
 * isSpecified or calls takeOrElse on these values gets its own fallback instead of a colour.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Being internal, the object is visible only inside its own module, and any abstract property
 * later added to EpsyColorScheme must also be overridden here or this object stops compiling.
 */
internal object NoColours : EpsyColorScheme {
    /**
     * Each override repeats the same sentinel, so there are no per-token differences: reading any
     * property, from primaryEpsyPurple to neutralWhite, yields Color.Unspecified.
     */
    override val primaryEpsyPurple = Color.Unspecified
    override val primaryEpsyPurpleDark = Color.Unspecified
    override val primaryEpsyPurplePressed = Color.Unspecified
    override val primaryEpsyPink = Color.Unspecified
    override val primaryEpsyPink20 = Color.Unspecified
    override val primaryEpsyPink5 = Color.Unspecified
    override val secondaryIndigo = Color.Unspecified
    override val secondaryIndigo20 = Color.Unspecified
    override val secondaryIndigo5 = Color.Unspecified
    override val secondaryMarine = Color.Unspecified
    override val secondaryMarine20 = Color.Unspecified
    override val secondaryMarine5 = Color.Unspecified
    override val secondaryViolet = Color.Unspecified
    override val secondaryViolet20 = Color.Unspecified
    override val secondaryViolet5 = Color.Unspecified
    override val secondaryTeal = Color.Unspecified
    override val secondaryTeal20 = Color.Unspecified
    override val secondaryTeal5 = Color.Unspecified
    override val secondaryBlue = Color.Unspecified
    override val secondaryBlue20 = Color.Unspecified
    override val secondaryBlue5 = Color.Unspecified
    override val secondarySky = Color.Unspecified
    override val secondarySky20 = Color.Unspecified
    override val secondarySky5 = Color.Unspecified
    override val secondaryOrange = Color.Unspecified
    override val secondaryOrange20 = Color.Unspecified
    override val secondaryOrange5 = Color.Unspecified
    override val secondaryEmerald = Color.Unspecified
    override val secondaryEmerald20 = Color.Unspecified
    override val secondaryEmerald5 = Color.Unspecified
    override val secondaryYellow = Color.Unspecified
    override val secondaryYellow20 = Color.Unspecified
    override val secondaryYellow5 = Color.Unspecified
    override val feedbackSuccessGreen = Color.Unspecified
    override val feedbackErrorRed = Color.Unspecified
    override val neutralGrey10 = Color.Unspecified
    override val neutralGrey20 = Color.Unspecified
    override val neutralGrey30 = Color.Unspecified
    override val neutralGrey40 = Color.Unspecified
    override val neutralGrey45 = Color.Unspecified
    override val neutralGrey50 = Color.Unspecified
    override val metallicThick = Color.Unspecified
    override val neutralGrey60 = Color.Unspecified
    override val neutralGrey70 = Color.Unspecified
    /**
     * neutralWhite is unspecified as well, so this scheme does not supply even a plain white.
     */
    override val neutralWhite = Color.Unspecified
}
