package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette

/**
 * The health data palette of the insights screens. It follows the pattern of the other palettes
 * (see Palette.Aura) with the blue colour family, which no other palette uses.
 */
data object HealthDataTint : Palette {
    override val mainColor: Color
        @Composable get() =
            if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryBlue else EpsyTheme.colors.secondaryBlue5

    override val borderColor: Color
        @Composable get() =
            if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryBlue else EpsyTheme.colors.secondaryBlue20

    override val textColor: Color
        @Composable get() =
            if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryBlue

    override val iconColor: Color
        @Composable get() =
            if (EpsyTheme.useBrightColors) EpsyTheme.colors.neutralGrey70 else EpsyTheme.colors.secondaryBlue

    override val controlColor: Color
        @Composable get() =
            if (EpsyTheme.useBrightColors) EpsyTheme.colors.secondaryBlue else EpsyTheme.colors.secondaryBlue20

    override val statusBarColor: Color
        @Composable get() = EpsyTheme.colors.secondaryBlue
}
