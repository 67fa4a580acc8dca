package app.button;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.material3.w;
import androidx.compose.material3.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.mlkit_vision_common.j3_2;

/** Alert action colors */
public final class AlertColors implements ButtonColors {

  /**
   * equals treats every AlertColors as equal to INSTANCE.
   */
  public static final AlertColors INSTANCE = new AlertColors();

  @Override
  public w colors(Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    // Each colors class passes its own key to S; the matching p(false) runs just before the
    // return.
    $composer.S(1926475372);
    // Reads the shared defaults before building the colors.
    t0_2 contentPadding = x.a;
    // Alert, Default and Logging differ only in this container call. Content and disabled colors
    // come from the same calls in all three.
    long containerColor = j3_2.b($composer).e();
    long contentColor = j3_2.b($composer).j();
    long disabledContainerColor = j3_2.b($composer).r();
    long disabledContentColor = j3_2.c($composer).a();
    w buttonColors = x.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, $composer, 0);
    $composer.p(false);
    return buttonColors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    return o instanceof AlertColors;
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals because all instances are equal.
    return -1408387518;
  }

  @Override
  public String toString() {
    // AlertButtonStyle returns the same text, so toString alone cannot tell the two apart.
    return "Alert";
  }
}
