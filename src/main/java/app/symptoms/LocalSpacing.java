package app.symptoms;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class LocalSpacing {
  /**
   * SettingsToggleContent passes DarkPalette or LightPalette here, chosen by darkMode. Without a
   * provider it gives FallbackPalette, the palette that is read back as ColorPalette.
   */
  public static final ProvidableCompositionLocal<ColorPalette> LocalSpacingState = new StaticProvidableCompositionLocal<>(() -> FallbackPalette.INSTANCE);

}
