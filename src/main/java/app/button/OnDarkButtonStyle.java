/*
 * Builds colors and borders for buttons drawn on a solid background. The colors use a transparent
 * container, the secondary color of the ColorPalette provided through LocalSpacingState, and a
 * fixed gray for disabled content. border uses the palette's secondary color for big buttons and
 * the theme's neutral color otherwise, always at width 2. Each composition-local read sits in its
 * own replace group nested in the method's outer group, and every group is closed before the
 * method returns.
 */
package app.button;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import com.misano.epsy.core.ui.theme.ColorValues;

import app.symptoms.ColorPalette;
import app.symptoms.LocalAppColors;
import app.symptoms.LocalSpacing;
import app.symptoms.ThemeColors;

/** Action button style tailored for solid background. */
public final class OnDarkButtonStyle implements ButtonStyle {

  public static final OnDarkButtonStyle INSTANCE = new OnDarkButtonStyle();

  @Override
  public androidx.compose.material3.ButtonColors colors(Composer $composer) {
    // Outer group for this method, closed just before the return; its key differs from the keys
    // the other styles use.
    $composer.startReplaceGroup(-363148927);
    // Reads the shared defaults before building the colors.
    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
    // containerColor also fills the disabled container slot, so the button stays transparent
    // whether it is enabled or not.
    long containerColor = ColorValues.transparentColor();
    // Reads of LocalSpacingState use group key 2002870346, both here and in border, while theme
    // color reads keep 960523326.
    $composer.startReplaceGroup(2002870346);
    ColorPalette palette = (ColorPalette)$composer.consume(LocalSpacing.LocalSpacingState);
    $composer.endReplaceGroup();
    // The disabled content is the fixed gray, not a theme color.
    androidx.compose.material3.ButtonColors buttonColors = ColorValues.buttonColors(containerColor, palette.secondaryColor(), containerColor, ColorValues.grayColor(), $composer, 0);
    $composer.endReplaceGroup();
    return buttonColors;
  }

  @Override
  public androidx.compose.foundation.BorderStroke border(boolean big, Composer $composer) {
    long borderColor;
    $composer.startReplaceGroup(-931938453);
    // Width is an int here, where the other styles pass a float 2.
    int borderWidth = 2;
    // Each branch opens its own group key, so the composer can tell on recomposition which branch
    // ran.
    if (big) {
      $composer.startReplaceGroup(338893310);
      $composer.startReplaceGroup(2002870346);
      ColorPalette palette = (ColorPalette)$composer.consume(LocalSpacing.LocalSpacingState);
      $composer.endReplaceGroup();
      borderColor = palette.secondaryColor();
      $composer.endReplaceGroup();
    } else {
      $composer.startReplaceGroup(338970376);
      $composer.startReplaceGroup(960523326);
      ThemeColors themeColors = (ThemeColors)$composer.consume(LocalAppColors.LocalAppColorsState);
      $composer.endReplaceGroup();
      borderColor = themeColors.neutralColor();
      $composer.endReplaceGroup();
    }

    androidx.compose.foundation.BorderStroke borderStroke = ColorValues.borderStroke(borderWidth, borderColor);
    // Closes the group opened at the top of the method.
    $composer.endReplaceGroup();
    return borderStroke;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Equality is by type alone, matching the constant hashCode.
    return o instanceof OnDarkButtonStyle;
  }

  @Override
  public int hashCode() {
    return -954748387;
  }

  @Override
  public String toString() {
    return "OnDark";
  }
}
