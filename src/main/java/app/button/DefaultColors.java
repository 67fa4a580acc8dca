/*
 * Supplies the Material button colors for default actions: a purple container with grey-70 content
 * when enabled, and a grey-40 container with the disabled content color when disabled, all read
 * inside one replace group. The class is a stateless singleton, so equality depends only on type
 * and the hash code is fixed.
 */
package app.button;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import com.misano.epsy.core.ui.theme.ColorValues;

/** Default action colors */
public final class DefaultColors implements ButtonColors {

  public static final DefaultColors INSTANCE = new DefaultColors();

  @Override
  public androidx.compose.material3.ButtonColors colors(Composer $composer) {
    // Each colors class passes its own key to startReplaceGroup; the matching endReplaceGroup runs just before the
    // return.
    $composer.startReplaceGroup(1077913553);
    // Reads the shared defaults before building the colors.
    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
    // Only this container color differs from AlertColors and LoggingColors; the content and
    // disabled colors use the same calls.
    long containerColor = ButtonThemeColors.primaryEpsyPurple($composer, 0);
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
    // Any DefaultColors instance equals any other, which matches the constant hashCode.
    return o instanceof DefaultColors;
  }

  @Override
  public int hashCode() {
    return 1916821927;
  }

  @Override
  public String toString() {
    // DefaultButtonStyle returns the same name, so the text does not distinguish the two.
    return "Default";
  }
}
