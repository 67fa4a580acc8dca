package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

import com.misano.epsy.core.ui.theme.EpsyTypography
import com.misano.epsy.core.ui.theme.LightColours

/**
 * The locals of the older screens. EpsyTheme provides them from the same colour scheme and
 * typography as its own locals; outside EpsyTheme they give the light colours and plain text.
 */
object ThemeLocals {
    @JvmField
    val LocalAppColors: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { AppColors.from(LightColours) }

    /** Another name of LocalAppColors. */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<AppColors> = LocalAppColors

    @JvmField
    val LocalAppTypography: ProvidableCompositionLocal<AppTypography> =
        staticCompositionLocalOf {
            AppTypography.from(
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
            )
        }
}

/** The app colours, read as LocalEpsyColors.current. */
@JvmField
val LocalEpsyColors: ProvidableCompositionLocal<AppColors> = ThemeLocals.LocalAppColors

/** The app text styles, read as LocalAppTypography.current. */
@JvmField
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = ThemeLocals.LocalAppTypography

/** The app text styles, read as LocalEpsyTypography.current; the same local as LocalAppTypography. */
@JvmField
val LocalEpsyTypography: ProvidableCompositionLocal<AppTypography> = ThemeLocals.LocalAppTypography

object AppTypographyLocals {
    @JvmField
    val typography: ProvidableCompositionLocal<AppTypography> = ThemeLocals.LocalAppTypography
}
