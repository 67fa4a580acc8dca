package app.button;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.material3.w;
import androidx.compose.material3.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.mlkit_vision_common.j3_2;

/** Action button colors tailored for solid background. */
public final class OnDarkColors implements ButtonColors {

  /**
   * equals treats every OnDarkColors as equal to INSTANCE.
   */
  public static final OnDarkColors INSTANCE = new OnDarkColors();

  @Override
  public w colors(Composer $composer0) {
    ComposerImpl $composer = (ComposerImpl) $composer0;
    // Each colors class passes its own key to S; the matching p(false) runs just before the
    // return.
    $composer.S(-1044015203);
    // Reads the shared defaults before building the colors.
    t0_2 contentPadding = x.a;
    // Unlike the other colors classes, both container and content come from j3_2.c. The disabled
    // colors still match theirs.
    long containerColor = j3_2.c($composer).b();
    long contentColor = j3_2.c($composer).d();
    long disabledContainerColor = j3_2.b($composer).r();
    long disabledContentColor = j3_2.c($composer).a();
    w buttonColors = x.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, $composer, 0);
    $composer.p(false);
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
