package app.button;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

/** Button style functions */
public interface ButtonStyle {
  /** Create colors for the action button. */
  public ButtonColors colors(Composer $composer);

  /** Create a border stroke for the action button in specific state. */
  public androidx.compose.foundation.BorderStroke border(boolean big, Composer $composer);
}
