package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app text styles under the name LocalTextStyles; the same local as LocalAppTypography. */
@JvmField
val LocalTextStyles: ProvidableCompositionLocal<AppTypography> = ThemeLocals.LocalAppTypography
