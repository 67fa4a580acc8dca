/*
 * Supplies the Material button colors for alert actions. It uses an error-red container and
 * grey-70 content when enabled, and a grey-40 container with the disabled content color when
 * disabled, all read from ButtonThemeColors inside one replace group. The class is a stateless
 * singleton, so any two instances compare equal and share one fixed hash code.
 */
package app.button;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import com.misano.epsy.core.ui.theme.ColorValues;

/** Alert action colors */
public final class AlertColors implements ButtonColors {

  public static final AlertColors INSTANCE = new AlertColors();

  @Override
  public androidx.compose.material3.ButtonColors colors(Composer $composer) {
    // Each colors class passes its own key to startReplaceGroup; the matching endReplaceGroup runs just before the
    // return.
    $composer.startReplaceGroup(1926475372);
    // Reads the shared defaults before building the colors.
    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
    // Each ButtonThemeColors lookup gets the current composer and 0 as its flags argument.
    long containerColor = ButtonThemeColors.feedbackErrorRed($composer, 0);
    long contentColor = ButtonThemeColors.neutralGrey70($composer, 0);
    long disabledContainerColor = ButtonThemeColors.neutralGrey40($composer, 0);
    long disabledContentColor = ButtonThemeColors.disabledContent($composer, 0);
    androidx.compose.material3.ButtonColors buttonColors = ColorValues.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, $composer, 0);
    $composer.endReplaceGroup();
    return buttonColors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Equality is by type alone, which keeps it consistent with the constant hashCode.
    return o instanceof AlertColors;
  }

  @Override
  public int hashCode() {
    return -1408387518;
  }

  @Override
  public String toString() {
    // AlertButtonStyle returns the same name, so this string alone does not tell the two apart.
    return "Alert";
  }
}
