package app.symptoms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

import theme.AppColors
import theme.ThemeLocals

/**
 * The colour locals of the Compose screens. current is the app colour set that EpsyTheme provides
 * (the same local as ThemeLocals.LocalAppColors). LocalAppColorsState holds the palette slots
 * (ThemeColors); without a provider it gives AppPalette. local and colors are other names of it.
 */
object LocalAppColors {
    @JvmField
    val LocalAppColorsState: ProvidableCompositionLocal<ThemeColors> =
        staticCompositionLocalOf { AppPalette.INSTANCE }

    @JvmField
    val local: ProvidableCompositionLocal<ThemeColors> = LocalAppColorsState

    @JvmField
    val colors: ProvidableCompositionLocal<ThemeColors> = LocalAppColorsState

    val current: AppColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LocalAppColors.current
}
