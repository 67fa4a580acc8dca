package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app colours under the name LocalSurfaceColors; the same local as ThemeLocals.LocalAppColors. */
@JvmField
val LocalSurfaceColors: ProvidableCompositionLocal<AppColors> = ThemeLocals.LocalAppColors
