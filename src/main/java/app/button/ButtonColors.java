package app.button;

import androidx.compose.runtime.Composer;

/** Button colors style functions */
public interface ButtonColors {
  /** Create colors for the action button. */
  public androidx.compose.material3.ButtonColors colors(Composer $composer);
}
