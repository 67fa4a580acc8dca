/*
 * Supplies the Material button colors for logging actions: a pink container with grey-70 content
 * when enabled, and a grey-40 container with the disabled content color when disabled, all read
 * from ButtonThemeColors inside one replace group. As a stateless singleton, it compares equal by
 * type and reports one fixed hash code.
 */
package app.button;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import com.misano.epsy.core.ui.theme.ColorValues;

/** Logging action colors */
public final class LoggingColors implements ButtonColors {

  public static final LoggingColors INSTANCE = new LoggingColors();

  @Override
  public androidx.compose.material3.ButtonColors colors(Composer $composer) {
    // Each colors class passes its own key to startReplaceGroup; the matching endReplaceGroup runs just before the
    // return.
    $composer.startReplaceGroup(1713829359);
    // Reads the shared defaults before building the colors.
    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
    // The pink container is the only color that sets these colors apart from DefaultColors and
    // AlertColors.
    long containerColor = ButtonThemeColors.primaryEpsyPink($composer, 0);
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
    // Equality is by type alone, so it stays consistent with the constant hashCode.
    return o instanceof LoggingColors;
  }

  @Override
  public int hashCode() {
    return 714299077;
  }

  @Override
  public String toString() {
    return "Logging";
  }
}
