package app.button;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.material3.w;
import androidx.compose.material3.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.mlkit_vision_common.j3_2;

/** Default action colors */
public final class DefaultColors implements ButtonColors {

  /**
   * equals treats every DefaultColors as equal to INSTANCE.
   */
  public static final DefaultColors INSTANCE = new DefaultColors();

  @Override
  public w colors(Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    // Each colors class passes its own key to S; the matching p(false) runs just before the
    // return.
    $composer.S(1077913553);
    // Reads the shared defaults before building the colors.
    t0_2 contentPadding = x.a;
    // Only the container color differs from Alert and Logging. Content and disabled colors come
    // from the same calls.
    long containerColor = j3_2.b($composer).s();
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
    return o instanceof DefaultColors;
  }

  @Override
  public int hashCode() {
    // A fixed value, consistent with equals because all instances are equal.
    return 1916821927;
  }

  @Override
  public String toString() {
    // DefaultButtonStyle returns the same text, so toString alone cannot tell the two apart.
    return "Default";
  }
}
