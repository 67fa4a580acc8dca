/*
 * Exposes the extended EpsyColorScheme through a composition local whose default, used when no
 * provider is present, is NoColours.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalExtendedColors = staticCompositionLocalOf<EpsyColorScheme> { NoColours }
