/*
 * Defines the light palette as one object that implements EpsyColorScheme, where every member is a
 * fixed, fully opaque ARGB Color. LightSemanticColours maps roles such as cardContainer onto these
 * members, and each light Showkase entry points at one grey here, so changing a value changes
 * both.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

object LightColours : EpsyColorScheme {
    // Primary
    override val primaryEpsyPurple = Color(0xFF400198)
    /**
     * Has the same value as primaryEpsyPurple, so in this scheme the two names draw identically.
     */
    override val primaryEpsyPurpleDark = Color(0xFF400198)
    /**
     * Darker than the base purple: 2E016D against 400198.
     */
    override val primaryEpsyPurplePressed = Color(0xFF2E016D)
    override val primaryEpsyPink = Color(0xFFF20493)
    /**
     * The 20 and 5 suffixes mark paler versions of the base colour, and the smaller number is
     * paler. For example, pink goes from F20493 to FCCDE9 to FEF2FA.
     */
    override val primaryEpsyPink20 = Color(0xFFFCCDE9)
    override val primaryEpsyPink5 = Color(0xFFFEF2FA)

    // Secondary
    override val secondaryIndigo = Color(0xFF251C75)
    override val secondaryIndigo20 = Color(0xFFD3D2E3)
    override val secondaryIndigo5 = Color(0xFFF4F4F8)

    override val secondaryMarine = Color(0xFF4D07FB)
    override val secondaryMarine20 = Color(0xFFDBCDFE)
    override val secondaryMarine5 = Color(0xFFF6F3FF)

    override val secondaryViolet = Color(0xFFAD0CFF)
    override val secondaryViolet20 = Color(0xFFEFCEFF)
    override val secondaryViolet5 = Color(0xFFFBF3FF)

    override val secondaryTeal = Color(0xFF0F9EAD)
    override val secondaryTeal20 = Color(0xFFCCEFF2)
    override val secondaryTeal5 = Color(0xFFF2FBFC)

    override val secondaryBlue = Color(0xFF158FFF)
    override val secondaryBlue20 = Color(0xFFCCE9FF)
    override val secondaryBlue5 = Color(0xFFF2FAFF)

    override val secondarySky = Color(0xFF3DC0F6)
    override val secondarySky20 = Color(0xFFD8F2FD)
    override val secondarySky5 = Color(0xFFF5FCFF)

    override val secondaryOrange = Color(0xFFE87613)
    override val secondaryOrange20 = Color(0xFFFAE4D0)
    override val secondaryOrange5 = Color(0xFFFEF8F3)

    override val secondaryEmerald = Color(0xFF469E6B)
    override val secondaryEmerald20 = Color(0xFFDAECE1)
    override val secondaryEmerald5 = Color(0xFFF6FAF8)

    override val secondaryYellow = Color(0xFFFFDB3A)
    override val secondaryYellow20 = Color(0xFFFFF8D8)
    override val secondaryYellow5 = Color(0xFFFFFDF5)

    // Additional
    override val feedbackSuccessGreen = Color(0xFF04C57F)
    override val feedbackErrorRed = Color(0xFFDA265C)

    // Neutral
    override val neutralGrey10 = Color(0xFF222222)
    /**
     * The greys get lighter as the number rises, from 222222 at 10 to FAFBFD at 70.
     */
    override val neutralGrey20 = Color(0xFF606060)
    override val neutralGrey30 = Color(0xFF777777)
    override val neutralGrey40 = Color(0xFFA3A3A3)
    override val neutralGrey45 = Color(0xFFC5C5C5)
    override val neutralGrey50 = Color(0xFFE8E8E8)
    /**
     * Sits outside the numbered grey sequence; its lightness falls between neutralGrey30 and
     * neutralGrey40.
     */
    override val metallicThick = Color(0xFF8E9196)
    override val neutralGrey60 = Color(0xFFF2F2F2)
    override val neutralGrey70 = Color(0xFFFAFBFD)
    override val neutralWhite = Color(0xFFFFFFFF)
}
