/*
 * Defines the dark-theme palette as an EpsyColorScheme, with every override a fixed opaque colour.
 * The values fall into primary colours, secondary families with 20 and 5 variants, two feedback
 * colours and a neutral grey scale. DarkSemanticColours reads several of these directly, so
 * editing one here also changes the semantic roles built on it.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

object DarkColours: EpsyColorScheme {
    /**
     * Compose's Color(Long) reads the value as 0xAARRGGBB, so the leading FF on every entry makes
     * the colour fully opaque; for example 0xFFB580FE gives red B5, green 80 and blue FE.
     */
    override val primaryEpsyPurple = Color(0xFFB580FE)
    override val primaryEpsyPurpleDark = Color(0xFF3A2951)
    override val primaryEpsyPurplePressed = Color(0xFFDEC7FF)
    override val primaryEpsyPink = Color(0xFFF20493)
    override val primaryEpsyPink20 = Color(0xFF4E1C3F)
    override val primaryEpsyPink5 = Color(0xFF2F212F)

    /**
     * Each secondary family has a base value plus 20 and 5 variants, and here the variants are far
     * darker than the base, e.g. secondaryBlue 0092FF against secondaryBlue5 36394A.
     */
    override val secondaryIndigo = Color(0xFF696FFF)
    override val secondaryIndigo20 = Color(0xFF434067)
    override val secondaryIndigo5 = Color(0xFF3B374A)
    override val secondaryMarine = Color(0xFF8757FF)
    override val secondaryMarine20 = Color(0xFF493F67)
    override val secondaryMarine5 = Color(0xFF3D374A)
    override val secondaryViolet = Color(0xFFBD3DFF)
    override val secondaryViolet20 = Color(0xFF533667)
    override val secondaryViolet5 = Color(0xFF40344A)
    override val secondaryTeal = Color(0xFF00ADBC)
    override val secondaryTeal20 = Color(0xFF2E4C5A)
    override val secondaryTeal5 = Color(0xFF363A47)
    override val secondaryBlue = Color(0xFF0092FF)
    override val secondaryBlue20 = Color(0xFF2E4767)
    override val secondaryBlue5 = Color(0xFF36394A)
    override val secondarySky = Color(0xFF3DC0F6)
    override val secondarySky20 = Color(0xFF3A5065)
    override val secondarySky5 = Color(0xFF393B4A)
    override val secondaryOrange = Color(0xFFE87613)
    override val secondaryOrange20 = Color(0xFF5C4138)
    override val secondaryOrange5 = Color(0xFF42373F)
    override val secondaryEmerald = Color(0xFF4EB077)
    override val secondaryEmerald20 = Color(0xFF3D4D4C)
    override val secondaryEmerald5 = Color(0xFF3A3A44)
    override val secondaryYellow = Color(0xFFFFC21B)
    override val secondaryYellow20 = Color(0xFF4E452B)
    override val secondaryYellow5 = Color(0xFF2F2B2A)

    override val feedbackSuccessGreen = Color(0xFF04C57F)
    override val feedbackErrorRed = Color(0xFFFF3767)

    /**
     * The greys run from near-white at neutralGrey10 (F7F7F8) to near-black at neutralGrey70
     * (25222A); DarkSemanticColours uses grey10, grey20, grey60 and grey70 for its roles.
     */
    override val neutralGrey10 = Color(0xFFF7F7F8)
    override val neutralGrey20 = Color(0xFFDEDDDF)
    override val neutralGrey30 = Color(0xFFBAB8BC)
    override val neutralGrey40 = Color(0xFF726C79)
    override val neutralGrey45 = Color(0xFF5F5A65)
    override val neutralGrey50 = Color(0xFF4C4851)
    override val metallicThick = Color(0xFFB9BBBF)
    override val neutralGrey60 = Color(0xFF393441)
    override val neutralGrey70 = Color(0xFF25222A)
    override val neutralWhite = Color(0xFFFFFFFF)
}
