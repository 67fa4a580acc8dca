package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import com.misano.epsy.core.ui.theme.EpsyColorScheme

/**
 * The colour roles that the older screens read (through ThemeLocals.LocalAppColors,
 * LocalEpsyColors and AppTheme.colors). Each role is one colour of the Epsy colour scheme, so
 * these screens follow EpsyTheme's light and dark colours.
 */
@Immutable
class AppColors(
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getSecondaryText") val secondaryText: Color,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color,
    @get:JvmName("getSurfaceColor") val surfaceColor: Color,
    @get:JvmName("getDivider") val divider: Color,
    @get:JvmName("getPlaceholder") val placeholder: Color,
    @get:JvmName("getOnPlaceholder") val onPlaceholder: Color,
    @get:JvmName("getPlaceholderVariant") val placeholderVariant: Color,
    @get:JvmName("getHighlight") val highlight: Color,
    @get:JvmName("getAccentColor") val accentColor: Color,
    @get:JvmName("getDetailTint") val detailTint: Color,
    @get:JvmName("getIcon") val icon: Color,
    @get:JvmName("getIconTint") val iconTint: Color,
    @get:JvmName("getPrimaryIconTint") val primaryIconTint: Color,
    @get:JvmName("getSecondaryIconTint") val secondaryIconTint: Color,
    @get:JvmName("getSearchIconTint") val searchIconTint: Color,
    @get:JvmName("getHandleColor") val handleColor: Color,
    @get:JvmName("getToggleLight") val toggleLight: Color,
    @get:JvmName("getToggleDark") val toggleDark: Color,
    @get:JvmName("getGreenPrimary") val greenPrimary: Color,
) {
    companion object {
        /** The roles taken from one Epsy colour scheme (LightColours or DarkColours). */
        @JvmStatic
        fun from(colors: EpsyColorScheme): AppColors =
            AppColors(
                textPrimary = colors.neutralGrey10,
                textSecondary = colors.neutralGrey30,
                secondaryText = colors.neutralGrey30,
                background = colors.neutralGrey70,
                surface = colors.neutralWhite,
                surfaceVariant = colors.neutralGrey60,
                surfaceColor = colors.neutralWhite,
                divider = colors.neutralGrey50,
                placeholder = colors.neutralGrey60,
                onPlaceholder = colors.neutralGrey30,
                placeholderVariant = colors.neutralGrey50,
                highlight = colors.primaryEpsyPink,
                accentColor = colors.primaryEpsyPurple,
                detailTint = colors.neutralGrey40,
                icon = colors.neutralGrey10,
                iconTint = colors.neutralGrey10,
                primaryIconTint = colors.neutralGrey10,
                secondaryIconTint = colors.neutralGrey40,
                searchIconTint = colors.neutralGrey40,
                handleColor = colors.neutralGrey45,
                toggleLight = colors.neutralGrey50,
                toggleDark = colors.neutralGrey20,
                greenPrimary = colors.feedbackSuccessGreen,
            )
    }
}
