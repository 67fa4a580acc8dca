package app.button;

import androidx.compose.material3.w;
import androidx.compose.runtime.Composer;

/** Button colors style functions */
public interface ButtonColors {
  /** Create colors for the action button. */
  public w colors(Composer $composer);
}
