package app.button;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.misano.epsy.core.ui.theme.ColorValues;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

/** Default action button style. */
public final class DefaultButtonStyle implements ButtonStyle {

  /**
   * equals treats every DefaultButtonStyle as equal to INSTANCE.
   */
  public static final DefaultButtonStyle INSTANCE = new DefaultButtonStyle();

  @Override
  public androidx.compose.material3.ButtonColors colors(Composer composer) {
    // Every startReplaceGroup in this method is matched by one endReplaceGroup; this outer one is closed just before
    // the return.
    composer.startReplaceGroup(-2144755787);
    // Reads the shared defaults before building the colors.
    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
    // Every read of LocalAppColorsState is wrapped in a group with the same key 960523326, here and in
    // the other styles.
    composer.startReplaceGroup(960523326);
    ProvidableCompositionLocal<ThemeColors> appColorsLocal = LocalAppColors.LocalAppColorsState;
    ThemeColors surfaceColors = composer.consume(appColorsLocal);
    composer.endReplaceGroup();
    long containerColor = surfaceColors.surfaceColor();
    composer.startReplaceGroup(960523326);
    // Each color does its own read of the local rather than reusing the first result.
    ThemeColors defaultColors = composer.consume(appColorsLocal);
    composer.endReplaceGroup();
    long contentColor = defaultColors.defaultColor();
    // The disabled container is the fixed transparent colour; the disabled content takes the theme's
    // neutral color.
    long disabledContainerColor = ColorValues.transparentColor();
    composer.startReplaceGroup(960523326);
    ThemeColors neutralColors = composer.consume(appColorsLocal);
    composer.endReplaceGroup();
    androidx.compose.material3.ButtonColors buttonColors = ColorValues.buttonColors(containerColor, contentColor, disabledContainerColor, neutralColors.neutralColor(), composer, 0);
    composer.endReplaceGroup();
    return buttonColors;
  }

  @Override
  public androidx.compose.foundation.BorderStroke border(boolean big, Composer composer) {
    long borderColor;
    composer.startReplaceGroup(1697605387);
    float borderWidth = (float)2;
    if (big) {
      // Each branch opens its own group with a distinct key and closes it before the stroke is
      // built.
      composer.startReplaceGroup(354381513);
      composer.startReplaceGroup(960523326);
      ThemeColors themeColors = composer.consume(LocalAppColors.LocalAppColorsState);
      composer.endReplaceGroup();
      borderColor = themeColors.defaultColor();
      composer.endReplaceGroup();
    } else {
      composer.startReplaceGroup(354382789);
      composer.startReplaceGroup(960523326);
      ThemeColors themeColors = composer.consume(LocalAppColors.LocalAppColorsState);
      composer.endReplaceGroup();
      borderColor = themeColors.neutralColor();
      composer.endReplaceGroup();
    }

    androidx.compose.foundation.BorderStroke borderStroke = ColorValues.borderStroke(borderWidth, borderColor);
    // Closes the group opened at the top of the method.
    composer.endReplaceGroup();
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
