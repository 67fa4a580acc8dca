/*
 * Key through which SettingsToggleContent supplies the ThemeColors that the tint classes cast
 * back.
 */
package app.symptoms;

import androidx.compose.runtime.S0;

import com.misano.epsy.ui.learning.ui.CompositionLocalDefaults;

public abstract class LocalAppColors {
    public static final S0 LocalAppColorsState = new S0(new CompositionLocalDefaults(20));
}
