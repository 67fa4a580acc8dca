package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.DarkColours
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.LocalExtendedColors

/** Theme wrapper of the older screens: the same as EpsyTheme. */
@Composable
fun AppTheme(
    useDarkMode: Boolean,
    content: @Composable () -> Unit
) {
    EpsyTheme(useDarkMode = useDarkMode, content = content)
}

/** Spacing steps of the older screens. */
@Immutable
class AppSpacing(
    val xs: Dp,
    val s: Dp,
    val m: Dp,
    val l: Dp,
    val xl: Dp,
    @get:JvmName("getBackground") val background: Color,
)

/** Medical category colours of the older screens. */
@Immutable
class MedicalColors(
    @get:JvmName("getTealPrimary") val tealPrimary: Color,
)

/**
 * Reads of the older screens' theme. Everything comes from EpsyTheme's colour scheme and
 * typography, so it follows the same light and dark colours.
 */
object AppTheme {
    /** The theme wrapper, as AppTheme.apply(useDarkMode, content). */
    @JvmStatic
    @Composable
    fun apply(useDarkMode: Boolean, content: @Composable () -> Unit) {
        AppTheme(useDarkMode, content)
    }

    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LocalAppColors.current

    /** The surfaces; the same colour set as colors. */
    val backgrounds: AppColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LocalAppColors.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LocalAppTypography.current

    val spacing: AppSpacing
        @Composable
        @ReadOnlyComposable
        get() = AppSpacing(
            xs = 4.dp,
            s = 8.dp,
            m = 16.dp,
            l = 24.dp,
            xl = 32.dp,
            background = ThemeLocals.LocalAppColors.current.surface,
        )

    val medicalColors: MedicalColors
        @Composable
        get() = MedicalColors(tealPrimary = EpsyTheme.colors.secondaryTeal)

    val isDarkTheme: Boolean
        @Composable
        @ReadOnlyComposable
        get() = LocalExtendedColors.current === DarkColours

    val selectedColor: Color
        @Composable
        get() = EpsyTheme.colors.primaryEpsyPurple

    val onSelectedColor: Color
        @Composable
        get() = EpsyTheme.semanticColors.onPurple

    @Composable
    fun cardColor(): Color = EpsyTheme.semanticColors.cardContainer
}
