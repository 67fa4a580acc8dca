package app.button;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import com.misano.epsy.core.ui.theme.ColorValues;

/** Action button colors tailored for solid background. */
public final class OnDarkColors implements ButtonColors {

  /**
   * equals treats every OnDarkColors as equal to INSTANCE.
   */
  public static final OnDarkColors INSTANCE = new OnDarkColors();

  @Override
  public androidx.compose.material3.ButtonColors colors(Composer $composer) {
    // Each colors class passes its own key to startReplaceGroup; the matching endReplaceGroup runs just before the
    // return.
    $composer.startReplaceGroup(-1044015203);
    // Reads the shared defaults before building the colors.
    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
    // Unlike the other colors classes, both container and content come from the semantic colours. The disabled
    // colors still match theirs.
    long containerColor = ButtonThemeColors.onDarkContainer($composer, 0);
    long contentColor = ButtonThemeColors.onDarkContent($composer, 0);
    long disabledContainerColor = ButtonThemeColors.neutralGrey40($composer, 0);
    long disabledContentColor = ButtonThemeColors.disabledContent($composer, 0);
    androidx.compose.material3.ButtonColors buttonColors = ColorValues.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, $composer, 0);
    $composer.endReplaceGroup();
    return buttonColors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    return o instanceof OnDarkColors;
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals because all instances are equal.
    return -308684337;
  }

  @Override
  public String toString() {
    // OnDarkButtonStyle returns the same text, so toString alone cannot tell the two apart.
    return "OnDark";
  }
}
