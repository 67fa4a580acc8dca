/*
 * Gives each of the older screens' many text-style names one style taken from a single
 * EpsyTypography. Several names share a style, so changing one Epsy style changes every name
 * mapped to it: t3 backs title3, titleSmall, titleStyle, heading and h4, and b1 backs body, body1,
 * bodyStyle and p1. ThemeLocals builds one with TextStyle.Default in every slot as the fallback
 * outside EpsyTheme.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

import com.misano.epsy.core.ui.theme.EpsyTypography

/**
 * The text-style names that the older screens read (through LocalAppTypography, LocalTextStyles
 * and AppTheme.typography). Every name is one of the Epsy styles T1..C2, so all screens share
 * one type scale.
 */
@Immutable
class AppTypography(
    val headline: TextStyle,
    val title: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val titleSmall: TextStyle,
    val titleStyle: TextStyle,
    val heading: TextStyle,
    val h4: TextStyle,
    val articleHeadline: TextStyle,
    val cardTitle: TextStyle,
    val subtitle: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val label: TextStyle,
    val buttonLabel: TextStyle,
    val body: TextStyle,
    val body1: TextStyle,
    val bodyStyle: TextStyle,
    val p1: TextStyle,
    val body2: TextStyle,
    val footnote: TextStyle,
    val caption: TextStyle,
    val caption1: TextStyle,
    val articleCaption: TextStyle,
    val caption2: TextStyle,
    val counter: TextStyle,
) {
    companion object {
        /** The names mapped onto one Epsy typography. */
        @JvmStatic
        fun from(typography: EpsyTypography): AppTypography =
            AppTypography(
                headline = typography.t1,
                title = typography.t2,
                title1 = typography.t1,
                title2 = typography.t2,
                title3 = typography.t3,
                titleSmall = typography.t3,
                titleStyle = typography.t3,
                heading = typography.t3,
                h4 = typography.t3,
                articleHeadline = typography.t2,
                cardTitle = typography.s1,
                subtitle = typography.s1,
                subtitle1 = typography.s1,
                subtitle2 = typography.s2,
                label = typography.s2,
                buttonLabel = typography.s2,
                body = typography.b1,
                body1 = typography.b1,
                bodyStyle = typography.b1,
                p1 = typography.b1,
                body2 = typography.b2,
                footnote = typography.footnote,
                caption = typography.c1,
                caption1 = typography.c1,
                articleCaption = typography.c1,
                caption2 = typography.c2,
                counter = typography.c2,
            )
    }
}
