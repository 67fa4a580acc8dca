/*
 * EpsyTheme uses one dark-mode flag to pick the palette, semantic colours and assets, and observes
 * a bright-colours preference. It publishes these, with the shared text styles, through
 * composition locals. Inside that provider it builds a Material colour scheme from the same
 * palette and wraps the content in MaterialTheme. Screens can read the custom locals,
 * MaterialTheme or the ThemeLocals copies, and all three see the same dark-mode choice.
 */
package com.misano.epsy.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.misano.core.preferences.UiPreferences

import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals

/**
 * The default is false, so anything composed outside EpsyTheme reads bright colours as off.
 * Because the local is static, a new value recomposes the whole provided content rather than only
 * the composables that read it.
 */
val LocalUseBrightColors = staticCompositionLocalOf { false }

/**
 * Composable theme wrapper for the Epsy app.
 * 
 * @param useDarkMode Whether dark theme should be used (defaults to system setting)
 * @param content Composable content that will be wrapped with theme
 */
@Composable
fun EpsyTheme(
    useDarkMode: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // With no keys, remember keeps the first UiPreferences for as long as this call stays in the
    // composition. A different context on recomposition does not replace it.
    val preferences = remember { UiPreferences(context) }

    // Get the extended colour scheme based on dark/light mode
    val extendedColourScheme =
        if (useDarkMode) DarkColours else LightColours

    // Get the semantic colours based on dark/light mode
    val semanticColorScheme =
        if (useDarkMode) DarkSemanticColours else LightSemanticColours

    // Observe bright colors preference
    val useBrightColors by preferences.useBrightColors.collectAsState(initial = false)

    // The styles are the same in both modes, so only colours and assets depend on useDarkMode.
    val typography = EpsyTypography(
        t1 = t1,
        t2 = t2,
        t3 = t3,
        s1 = s1,
        s2 = s2,
        b1 = b1,
        b2 = b2,
        footnote = footnote,
        c1 = c1,
        c2 = c2
    )

    // Like the two colour sets above, assets switch on the same flag, so all of them change
    // together.
    val assets = if (useDarkMode) DarkAssets else LightAssets

    // The locals are provided before MaterialTheme is entered, so the content sees both the custom
    // values and the Material ones. AppColors.from and AppTypography.from run each time EpsyTheme
    // recomposes, which keeps the older locals in step with the current mode.
    CompositionLocalProvider(
        LocalExtendedColors provides extendedColourScheme,
        LocalSemanticColors provides semanticColorScheme,
        LocalUseBrightColors provides useBrightColors,
        LocalReplacementTypography provides typography,
        LocalAssets provides assets,
        // The older screens read the same colours and styles through their own locals.
        ThemeLocals.LocalAppColors provides AppColors.from(extendedColourScheme),
        ThemeLocals.LocalAppTypography provides AppTypography.from(typography)
    ) {
        // Map custom colours to ColorScheme for MaterialTheme
        val colors = if (useDarkMode) {
            // Many Material roles share a few neutrals. Background, surface, surfaceTint and
            // tertiaryContainer all take neutralGrey70, and the text on them takes neutralGrey10.
            darkColorScheme(
                primary = DarkColours.primaryEpsyPurple,
                onPrimary = DarkColours.neutralGrey70,
                primaryContainer = DarkColours.neutralGrey60,
                onPrimaryContainer = DarkColours.neutralGrey10,
                inversePrimary = DarkColours.primaryEpsyPink,

                secondary = DarkColours.primaryEpsyPink,
                onSecondary = DarkColours.neutralGrey10,
                secondaryContainer = DarkColours.neutralGrey60,
                onSecondaryContainer = DarkColours.neutralGrey10,

                tertiary = DarkColours.primaryEpsyPurpleDark,
                onTertiary = DarkColours.neutralGrey70,
                tertiaryContainer = DarkColours.neutralGrey70,
                onTertiaryContainer = DarkColours.neutralGrey10,

                background = DarkColours.neutralGrey70,
                onBackground = DarkColours.neutralGrey10,

                surface = DarkColours.neutralGrey70,
                onSurface = DarkColours.neutralGrey10,
                surfaceVariant = DarkColours.neutralGrey60,
                onSurfaceVariant = DarkColours.neutralGrey10,
                surfaceTint = DarkColours.neutralGrey70,

                inverseSurface = DarkColours.neutralGrey10,
                inverseOnSurface = DarkColours.neutralGrey70,

                error = DarkColours.feedbackErrorRed,
                onError = DarkColours.neutralGrey70,
                errorContainer = DarkColours.neutralGrey60,
                onErrorContainer = DarkColours.neutralGrey10,

                outline = DarkColours.neutralGrey45,
                outlineVariant = DarkColours.neutralGrey60,
            )
        } else {
            // This maps the light palette role for role like the dark branch, except surfaceTint,
            // which uses neutralWhite instead of neutralGrey70.
            lightColorScheme(
                primary = LightColours.primaryEpsyPurple,
                onPrimary = LightColours.neutralGrey70,
                primaryContainer = LightColours.neutralGrey60,
                onPrimaryContainer = LightColours.neutralGrey10,
                inversePrimary = LightColours.primaryEpsyPink,

                secondary = LightColours.primaryEpsyPink,
                onSecondary = LightColours.neutralGrey10,
                secondaryContainer = LightColours.neutralGrey60,
                onSecondaryContainer = LightColours.neutralGrey10,

                tertiary = LightColours.primaryEpsyPurpleDark,
                onTertiary = LightColours.neutralGrey70,
                tertiaryContainer = LightColours.neutralGrey70,
                onTertiaryContainer = LightColours.neutralGrey10,

                background = LightColours.neutralGrey70,
                onBackground = LightColours.neutralGrey10,

                surface = LightColours.neutralGrey70,
                onSurface = LightColours.neutralGrey10,
                surfaceVariant = LightColours.neutralGrey60,
                onSurfaceVariant = LightColours.neutralGrey10,
                surfaceTint = LightColours.neutralWhite,

                inverseSurface = LightColours.neutralGrey10,
                inverseOnSurface = LightColours.neutralGrey70,

                error = LightColours.feedbackErrorRed,
                onError = LightColours.neutralGrey70,
                errorContainer = LightColours.neutralGrey60,
                onErrorContainer = LightColours.neutralGrey10,

                outline = LightColours.neutralGrey45,
                outlineVariant = LightColours.neutralGrey60,
            )
        }

        // MaterialTheme receives DefaultTypography, not the typography bundle above, so Material
        // components follow the role mapping in DefaultTypography. Only medium, large and
        // extraLarge shapes are set to 8dp; small and extraSmall keep Material's defaults.
        MaterialTheme(
            colorScheme = colors,
            shapes = Shapes(
                medium = RoundedCornerShape(8.dp),
                large = RoundedCornerShape(8.dp),
                extraLarge = RoundedCornerShape(8.dp)
            ),
            typography = DefaultTypography,
            content = content
        )
    }
}
