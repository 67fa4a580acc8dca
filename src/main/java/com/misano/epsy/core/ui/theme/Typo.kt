/*
 * Defines the app's text styles on one font family with two weights, the composition local that
 * carries them, and a Material Typography that assigns those styles to Material roles. EpsyTheme
 * bundles the styles into the local and passes DefaultTypography to MaterialTheme.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.misano.epsy.core.ui.R

// App text styles; defaults to plain TextStyle.Default until EpsyTheme provides them
val LocalReplacementTypography = staticCompositionLocalOf {
    // Outside EpsyTheme every style falls back to TextStyle.Default, so text still renders, just
    // without the app's font and sizes.
    EpsyTypography(
        t1 = TextStyle.Default,
        t2 = TextStyle.Default,
        t3 = TextStyle.Default,
        s1 = TextStyle.Default,
        s2 = TextStyle.Default,
        b1 = TextStyle.Default,
        b2 = TextStyle.Default,
        footnote = TextStyle.Default,
        c1 = TextStyle.Default,
        c2 = TextStyle.Default
    )
}

/**
 * Only the normal and bold faces are registered. Styles that ask for FontWeight.Medium are matched
 * by Compose to one of these two files, not to a true medium face.
 */
val gilroyFontFamily = FontFamily(
    Font(R.font.gilroy),
    Font(R.font.gilroy_bold, FontWeight.Bold)
)

/**
 * The t styles are bold and set no letter spacing, unlike every style below.
 */
val t1 = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = gilroyFontFamily,
    lineHeight = 40.sp
)

val t2 = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = gilroyFontFamily,
    lineHeight = 36.sp
)

val t3 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = gilroyFontFamily,
    lineHeight = 28.sp
)

/**
 * The 0.007em spacing scales with font size, for example 18sp × 0.007 ≈ 0.126sp here.
 */
val s1 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = gilroyFontFamily,
    letterSpacing = 0.007.em,
    lineHeight = 28.sp
)

val s2 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = gilroyFontFamily,
    letterSpacing = 0.007.em,
    lineHeight = 24.sp
)


/**
 * Size and line height match s2; only the weight differs.
 */
val b1 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = gilroyFontFamily,
    letterSpacing = 0.007.em,
    lineHeight = 24.sp
)

val b2 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = gilroyFontFamily,
    letterSpacing = 0.007.em,
    lineHeight = 20.sp
)

val footnote = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = gilroyFontFamily,
    letterSpacing = 0.007.em,
    lineHeight = 20.sp
)

val c1 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = gilroyFontFamily,
    letterSpacing = 0.007.em,
    lineHeight = 16.sp
)

/**
 * Keeps c1's 16sp line height at a smaller 10sp size.
 */
val c2 = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = gilroyFontFamily,
    letterSpacing = 0.007.em,
    lineHeight = 16.sp
)

/**
 * Each t style fills both a display role and a headline role. Three roles use copies, and copy
 * keeps every field not named. titleSmall is s2 at Medium. bodySmall is b2 at Medium and 12sp,
 * still on a 20sp line. labelSmall is c2 at 8sp, still on a 16sp line.
 */
val DefaultTypography = Typography(
    displayLarge = t1,
    displayMedium = t2,
    displaySmall = t3,
    headlineLarge = t1,
    headlineMedium = t2,
    headlineSmall = t3,
    titleLarge = s1,
    titleMedium = s2,
    titleSmall = s2.copy(fontWeight = FontWeight.Medium),
    bodyLarge = b1,
    bodyMedium = b2,
    bodySmall = b2.copy(fontWeight = FontWeight.Medium, fontSize = 12.sp),
    labelLarge = c1,
    labelMedium = c2,
    labelSmall = c2.copy(fontSize = 8.sp)
)
