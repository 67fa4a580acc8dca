package app.button;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.material3.w;
import androidx.compose.material3.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S0;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

/** Default action button style. */
public final class DefaultButtonStyle implements ButtonStyle {

  /**
   * equals treats every DefaultButtonStyle as equal to INSTANCE.
   */
  public static final DefaultButtonStyle INSTANCE = new DefaultButtonStyle();

  @Override
  public w colors(Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    // Every S call in this method is matched by one p(false); this outer one is closed just before
    // the return.
    $composer.S(-2144755787);
    // Reads the shared defaults before building the colors.
    t0_2 contentPadding = x.a;
    // Every read of LocalAppColorsState is wrapped in S with the same key 960523326, here and in
    // the other styles.
    $composer.S(960523326);
    S0 appColorsLocal = LocalAppColors.LocalAppColorsState;
    ThemeColors surfaceColors = (ThemeColors)$composer.k(appColorsLocal);
    $composer.p(false);
    long containerColor = surfaceColors.surfaceColor();
    $composer.S(960523326);
    // Each color does its own read of the local rather than reusing the first result.
    ThemeColors defaultColors = (ThemeColors)$composer.k(appColorsLocal);
    $composer.p(false);
    long contentColor = defaultColors.defaultColor();
    // The disabled container is the fixed graphics.w.g; the disabled content takes the theme's
    // neutral color.
    long disabledContainerColor = androidx.compose.ui.graphics.w.g;
    $composer.S(960523326);
    ThemeColors neutralColors = (ThemeColors)$composer.k(appColorsLocal);
    $composer.p(false);
    w buttonColors = x.a(containerColor, contentColor, disabledContainerColor, neutralColors.neutralColor(), $composer, 0);
    $composer.p(false);
    return buttonColors;
  }

  @Override
  public androidx.compose.foundation.n_2 border(boolean big, Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    long borderColor;
    $composer.S(1697605387);
    float borderWidth = (float)2;
    if (big) {
      // Each branch opens its own group with a distinct key and closes it before the stroke is
      // built.
      $composer.S(354381513);
      $composer.S(960523326);
      ThemeColors themeColors = (ThemeColors)$composer.k(LocalAppColors.LocalAppColorsState);
      $composer.p(false);
      borderColor = themeColors.defaultColor();
      $composer.p(false);
    } else {
      $composer.S(354382789);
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
    return o instanceof DefaultButtonStyle;
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals because all instances are equal.
    return -931294439;
  }

  @Override
  public String toString() {
    // Same text as DefaultColors.toString.
    return "Default";
  }
}
