package app.button;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.material3.w;
import androidx.compose.material3.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.symptoms.ColorPalette;
import app.symptoms.LocalAppColors;
import app.symptoms.LocalSpacing;
import app.symptoms.Palette;
import app.symptoms.ThemeColors;

/** Action button style tailored for solid background. */
public final class OnDarkButtonStyle implements ButtonStyle {

  /**
   * equals treats every OnDarkButtonStyle as equal to INSTANCE.
   */
  public static final OnDarkButtonStyle INSTANCE = new OnDarkButtonStyle();

  @Override
  public w colors(Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    $composer.S(-363148927);
    // Reads the shared defaults before building the colors.
    t0_2 contentPadding = x.a;
    // The same color serves as both the enabled and the disabled container.
    long containerColor = androidx.compose.ui.graphics.w.g;
    $composer.S(2002870346);
    // The content color comes from LocalSpacingState cast to ColorPalette, under its own key
    // 2002870346. The other styles read LocalAppColors instead.
    ColorPalette palette = (ColorPalette)$composer.k(LocalSpacing.LocalSpacingState);
    $composer.p(false);
    // The disabled content is the fixed Palette.GRAY, not a theme color.
    w buttonColors = x.a(containerColor, palette.secondaryColor(), containerColor, Palette.GRAY, $composer, 0);
    $composer.p(false);
    return buttonColors;
  }

  @Override
  public androidx.compose.foundation.n_2 border(boolean big, Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    long borderColor;
    $composer.S(-931938453);
    // The width here is an int 2, where the other styles pass a float 2.
    int borderWidth = 2;
    // When big, the border takes the palette's secondary color; otherwise it takes the theme's
    // neutral color. The two branches read different locals under different keys.
    if (big) {
      $composer.S(338893310);
      $composer.S(2002870346);
      ColorPalette palette = (ColorPalette)$composer.k(LocalSpacing.LocalSpacingState);
      $composer.p(false);
      borderColor = palette.secondaryColor();
      $composer.p(false);
    } else {
      $composer.S(338970376);
      $composer.S(960523326);
      ThemeColors themeColors = (ThemeColors)$composer.k(LocalAppColors.LocalAppColorsState);
      $composer.p(false);
      borderColor = themeColors.neutralColor();
      $composer.p(false);
    }

    androidx.compose.foundation.n_2 borderStroke = androidx.compose.foundation.f_2.a(borderWidth, borderColor);
    // Closes the S opened at the top of the method.
    $composer.p(false);
    return borderStroke;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    return o instanceof OnDarkButtonStyle;
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals because all instances are equal.
    return -954748387;
  }

  @Override
  public String toString() {
    // Same text as OnDarkColors.toString.
    return "OnDark";
  }
}
