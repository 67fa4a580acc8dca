package app.button;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.material3.w;
import androidx.compose.material3.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.mlkit_vision_common.j3_2;

/** Logging action colors */
public final class LoggingColors implements ButtonColors {

  /**
   * equals treats every LoggingColors as equal to INSTANCE.
   */
  public static final LoggingColors INSTANCE = new LoggingColors();

  @Override
  public w colors(Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    // Each colors class passes its own key to S; the matching p(false) runs just before the
    // return.
    $composer.S(1713829359);
    // Reads the shared defaults before building the colors.
    t0_2 contentPadding = x.a;
    // Only the container color differs from Alert and Default. Content and disabled colors come
    // from the same calls.
    long containerColor = j3_2.b($composer).d();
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
    return o instanceof LoggingColors;
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals because all instances are equal.
    return 714299077;
  }

  @Override
  public String toString() {
    // Unlike the other color names, no button style class shares this text.
    return "Logging";
  }
}
