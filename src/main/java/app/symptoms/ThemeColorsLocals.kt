package app.symptoms

import androidx.compose.runtime.ProvidableCompositionLocal

/** The palette local under the name the symptom tints read; the same as LocalAppColors.LocalAppColorsState. */
object ThemeColorsLocals {
    @JvmField
    val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> = LocalAppColors.LocalAppColorsState
}
