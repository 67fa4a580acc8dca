package app.symptoms;

import androidx.compose.runtime.S0;

import com.misano.epsy.ui.learning.ui.CompositionLocalDefaults;

public abstract class LocalSpacing {
  /**
   * SettingsToggleContent passes DarkPalette or LightPalette here, chosen by darkMode.
   */
  public static final S0 LocalSpacingState = new S0(new CompositionLocalDefaults(21));

}
